package com.prilelin.features.todos.details.payoff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.prilelin.BlinkerApplication;
import com.prilelin.R;
import com.prilelin.api.models.LienableType;
import com.prilelin.di.ComponentManager;
import com.prilelin.Screens;
import com.prilelin.Start;
import com.prilelin.todos.StandInDeals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The payoff authorization from the task list: Tap to sign opens the signature screen; its signature and the SSN sign the authorization. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the screens draw their frames as Start's device does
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
    Activity payoff = Start.launch(SignPayoffAuthorizationActivity.createIntent(RuntimeEnvironment.getApplication(), LienableType.Refinancing, refi));
    Start.tap(payoff.findViewById(R.id.signature_container));
    Activity sign = Start.follow();
    assertNotNull(Screens.withText(sign.findViewById(R.id.help_button), sign.getString(R.string.todo_help))); // its help reads Help
    Screens.draw(sign.findViewById(R.id.esign_canvas));
    Screens.draw(sign.findViewById(R.id.esign_canvas)); // a second stroke
    Start.tap(sign.findViewById(R.id.submit));
    assertSame(payoff, Start.follow()); // the frames drawn as it finishes leave the saved pad undrawn; its signature comes back
    ((EditText) payoff.findViewById(R.id.social_security_entry)).setText("123456789");
    payoff.findViewById(R.id.submit_button).performClick();
    Screens.idle(2000);
    assertTrue(payoff.isFinishing());
    assertEquals(42, me.call("GET", "refis/" + refi, null).getAsJsonObject().getAsJsonObject("payoff_authorization")
        .getAsJsonObject("signature").get("image_type").getAsInt());
  }
}
