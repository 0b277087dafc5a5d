/*
 * Runs the application-for-title task in the to-do flow for a refi at closing. It checks that
 * tapping the primary button marks the title application sent on the server and finishes the flow.
 * The second test makes the stub server fail that call first, through a system property, and then
 * shows the same button works once the server answers.
 */
package com.prilelin.todos.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.prilelin.BlinkerApplication;
import com.prilelin.R;
import com.prilelin.api.models.TodoStub;
import com.prilelin.api.models.TransactionType;
import com.prilelin.di.ComponentManager;
import com.prilelin.Screens;
import com.prilelin.todos.StandInDeals;
import com.prilelin.todos.intro.view.TodoFlowActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The application for title task; "I mailed it" marks it sent on the server and ends the task. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BlinkerApplication.class)
public class AppForTitleTodoTest {
  @After
  public void dropGraph() {
    // Drops the component graph so the next test signs in afresh.
    ComponentManager.setInstance(null);
  }

  /**
   * Signs in before building the activity so the flow starts with a session. The wait lets the
   * intro screen load before its buttons are read.
   */
  private static Activity openTask(StandInDeals me, int refi) throws Exception {
    me.signInToApp();
    Activity flow = Robolectric.buildActivity(TodoFlowActivity.class, TodoFlowActivity.Companion.createIntent(
        RuntimeEnvironment.getApplication(), TransactionType.Refi, refi, TodoStub.Type.ApplicationForTitle, null)).setup().get();
    Screens.idle(500);
    return flow;
  }

  @Test
  public void iMailedItMarksTheApplicationSent() throws Exception {
    StandInDeals me = StandInDeals.signUp("Abe", "Title");
    int refi = me.refiAtClosing();
    Activity flow = openTask(me, refi);
    TextView mailed = flow.findViewById(R.id.primaryCta);
    // The primary button shows the app-for-title primary string, which confirms the right intro is
    // on screen.
    assertEquals(flow.getString(R.string.todo_intro_app_for_title_cta_primary), mailed.getText().toString());
    mailed.performClick();
    Screens.idle(1500);
    assertTrue(flow.isFinishing());
    // The refi's app_for_title_sent flag must now be true.
    assertTrue(me.call("GET", "refis/" + refi, null).getAsJsonObject().get("app_for_title_sent").getAsBoolean());
  }

  /** "I mailed it" with the server not answering leaves the task open; tapped again once it answers, it ends the task. */
  @Test
  public void iMailedItTappedAgainAfterAFailedCallMarksTheApplicationSent() throws Exception {
    StandInDeals me = StandInDeals.signUp("Ada", "Title");
    int refi = me.refiAtClosing();
    Activity flow = openTask(me, refi);
    TextView mailed = flow.findViewById(R.id.primaryCta);
    // The property holds a pattern of request paths the stub server fails, here only the task's
    // app_for_title call.
    System.setProperty("stubserver.down", ".*/todos/app_for_title");
    try {
      mailed.performClick();
      Screens.idle(1500);
    } finally {
      // Cleared in finally so a click that throws never leaves the stub server failing for later
      // tests.
      System.clearProperty("stubserver.down");
    }
    // A failed call must leave the task open.
    assertFalse(flow.isFinishing());
    // The same view is tapped again, so the button stays usable after the failure.
    mailed.performClick();
    Screens.idle(1500);
    assertTrue(flow.isFinishing());
    assertTrue(me.call("GET", "refis/" + refi, null).getAsJsonObject().get("app_for_title_sent").getAsBoolean());
  }
}
