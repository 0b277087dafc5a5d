package com.prilelin.features.todos.details.payoff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.prilelin.BlinkerApplication;
import com.prilelin.R;
import com.prilelin.api.models.LienableType;
import com.prilelin.di.ComponentManager;
import com.prilelin.features.todos.details.esign.ESignActivity;
import com.prilelin.Screens;
import com.prilelin.todos.StandInDeals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** M8 from the task list: Tap to sign opens the signature screen (M14); its signature and the SSN sign the authorization. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BlinkerApplication.class)
public class SignPayoffAuthorizationActivityTest {
  @After
  public void dropGraph() {
    ComponentManager.setInstance(null);
  }

  @Test
  public void tapToSignThenSubmitSignsTheAuthorization() throws Exception {
    Screens.grantStorageAndCamera();
    StandInDeals me = StandInDeals.signUp("Sam", "Payoff");
    int refi = me.refiAtClosing();
    me.signInToApp();
    Activity payoff = Robolectric.buildActivity(SignPayoffAuthorizationActivity.class,
        SignPayoffAuthorizationActivity.createIntent(RuntimeEnvironment.getApplication(), LienableType.Refinancing, refi)).setup().get();
    Screens.idle(300);
    payoff.findViewById(R.id.signature_container).performClick();
    Intent toSign = shadowOf(payoff).getNextStartedActivity();
    Activity sign = Robolectric.buildActivity(ESignActivity.class, toSign).setup().get();
    Screens.idle(300);
    assertNotNull(Screens.withText(sign.findViewById(R.id.help_button), sign.getString(R.string.todo_help))); // its help reads Help
    Screens.draw(sign.findViewById(R.id.esign_canvas));
    sign.findViewById(R.id.submit).performClick();
    assertTrue(sign.isFinishing());
    shadowOf(payoff).receiveResult(toSign, shadowOf(sign).getResultCode(), shadowOf(sign).getResultIntent());
    ((EditText) payoff.findViewById(R.id.social_security_entry)).setText("123456789");
    payoff.findViewById(R.id.submit_button).performClick();
    Screens.idle(2000);
    assertTrue(payoff.isFinishing());
    assertEquals(42, me.call("GET", "refis/" + refi, null).getAsJsonObject().getAsJsonObject("payoff_authorization")
        .getAsJsonObject("signature").get("image_type").getAsInt());
  }
}
