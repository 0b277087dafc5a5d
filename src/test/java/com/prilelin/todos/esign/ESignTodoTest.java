/*
 * Drives the sign-payoff task end to end for a signed-in user with a refi at closing. The to-do
 * flow activity opens on the task, a signature is drawn and submitted, then an SSN is typed and
 * submitted. The refi record on the server is then checked for the signature. Screens.idle between
 * taps lets each screen change and network call finish before the next step.
 */
package com.prilelin.todos.esign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.prilelin.BlinkerApplication;
import com.prilelin.R;
import com.prilelin.api.models.TodoStub;
import com.prilelin.api.models.TransactionType;
import com.prilelin.di.ComponentManager;
import com.prilelin.Screens;
import com.prilelin.todos.StandInDeals;
import com.prilelin.todos.intro.view.TodoFlowActivity;
import com.prilelin.ui.widgets.input.BlinkerSSNEditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The signing tasks in the to-do flow: Add signature opens the e-sign screen; the signature drawn and submitted comes back to the
 * payoff authorization, above its Submit, which signs with the SSN: the server holds the signed authorization.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BlinkerApplication.class)
public class ESignTodoTest {
  @After
  public void dropGraph() {
    // Drops the component graph after each test so nothing from this test's sign-in carries into
    // the next one.
    ComponentManager.setInstance(null);
  }

  @Test
  public void theDrawnSignatureSignsThePayoffAuthorization() throws Exception {
    // Permissions are granted before the user exists and before the activity is built.
    Screens.grantStorageAndCamera();
    StandInDeals me = StandInDeals.signUp("Pat", "Payoff");
    int refi = me.refiAtClosing();
    me.signInToApp();
    Activity flow = Robolectric.buildActivity(TodoFlowActivity.class, TodoFlowActivity.Companion.createIntent(
        RuntimeEnvironment.getApplication(), TransactionType.Refi, refi, TodoStub.Type.SignPayoffAuthorization, null)).setup().get();
    Screens.idle(300);
    flow.findViewById(R.id.addSignatureButton).performClick();
    Screens.idle(300);
    // Submit on the signature screen stays disabled until something is drawn.
    assertFalse(flow.findViewById(R.id.submitButton).isEnabled());
    Screens.draw(flow.findViewById(R.id.drawingView));
    flow.findViewById(R.id.submitButton).performClick();
    Screens.idle(500);
    // After the drawn signature is submitted, the flow is back on the authorization screen with
    // the signature image showing.
    assertTrue(flow.findViewById(R.id.signatureImageView).isShown());
    View submit = flow.findViewById(R.id.submitButton);
    assertTrue(submit.getBottom() <= ((View) submit.getParent()).getHeight()); // the signature leaves Submit on the screen
    BlinkerSSNEditText ssn = flow.findViewById(R.id.ssnInput);
    assertEquals("Social security number", String.valueOf(ssn.getHint()));
    // The SSN is typed with dashes, as the field's formatting shows it.
    ssn.setText("123-45-6789");
    submit.performClick();
    Screens.idle(1500);
    // A finishing activity means the flow ended after the SSN submit. The server read below proves
    // the signature was stored.
    assertTrue(flow.isFinishing());
    // Reads the refi back through the user's API session; the payoff_authorization object must
    // contain a signature key.
    assertTrue(me.call("GET", "refis/" + refi, null).getAsJsonObject().getAsJsonObject("payoff_authorization").has("signature"));
  }
}
