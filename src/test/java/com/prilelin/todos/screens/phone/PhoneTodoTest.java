/*
 * Opens the phone-number task for a refi and checks the input's formatting, its refusal of a short
 * number and the saved value. Six digits show as 303-555 once the formatter settles, and
 * submitting them sets the field's error. A valid number then submits, finishes the flow and is
 * stored on the user in parenthesised form.
 */
package com.prilelin.todos.screens.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.prilelin.BlinkerApplication;
import com.prilelin.R;
import com.prilelin.api.models.TodoStub;
import com.prilelin.api.models.TransactionType;
import com.prilelin.di.ComponentManager;
import com.prilelin.Screens;
import com.prilelin.todos.StandInDeals;
import com.prilelin.todos.intro.view.TodoFlowActivity;
import com.prilelin.ui.widgets.input.BlinkerPhoneEditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The phone task formats what is typed (and settles), refuses a short number and saves a good one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BlinkerApplication.class)
public class PhoneTodoTest {
  @After
  public void dropGraph() {
    // Drops the component graph so the next test signs in afresh.
    ComponentManager.setInstance(null);
  }

  @Test
  public void aShortNumberIsRefusedAndAGoodOneSaved() throws Exception {
    StandInDeals me = StandInDeals.signUp("Pia", "Phone");
    int refi = me.refiAtClosing();
    me.signInToApp();
    Activity flow = Robolectric.buildActivity(TodoFlowActivity.class, TodoFlowActivity.Companion.createIntent(
        RuntimeEnvironment.getApplication(), TransactionType.Refi, refi, TodoStub.Type.PhoneNumber, null)).setup().get();
    Screens.idle(300);
    BlinkerPhoneEditText phone = flow.findViewById(R.id.phoneInput);
    Screens.type(phone, "303555");
    // The wait lets the formatter rewrite the text before it is read.
    Screens.idle(300);
    assertEquals("303-555", phone.getText());
    flow.findViewById(R.id.buttonSubmit).performClick();
    Screens.idle(300);
    // The short number is refused with the task's phone error string set on the field itself.
    assertEquals(flow.getString(R.string.todo_intro_phone_error), String.valueOf(phone.getError()));
    Screens.type(phone, "3035550199");
    flow.findViewById(R.id.buttonSubmit).performClick();
    // A longer wait than after the first submit, since this one goes to the server.
    Screens.idle(1500);
    assertTrue(flow.isFinishing());
    // The server keeps the number formatted as (303) 555-0199, not as the digits typed.
    assertEquals("(303) 555-0199", me.call("GET", "users/me", null).getAsJsonObject().get("phone").getAsString());
  }
}
