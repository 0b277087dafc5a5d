package com.prilelin.todos.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.prilelin.BlinkerApplication;
import com.prilelin.R;
import com.prilelin.Start;
import com.prilelin.di.ComponentManager;
import com.prilelin.features.login.SignInActivity;
import com.prilelin.features.prequal.PrequalFlowActivity;
import com.prilelin.Screens;
import com.prilelin.todos.StandInDeals;
import com.prilelin.todos.info.model.TodoType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** M2: how refinancing works, from a To-dos card: its steps are drawn, and the step due now signs in or starts the prequal flow. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BlinkerApplication.class)
public class TodosInformationActivityTest {
  @After
  public void dropGraph() {
    ComponentManager.setInstance(null);
  }

  private static String tapFirstStep() throws Exception {
    Activity activity = Robolectric.buildActivity(TodosInformationActivity.class,
        TodosInformationActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), TodoType.Refi)).setup().get();
    Screens.idle(300);
    RecyclerView steps = activity.findViewById(R.id.recyclerView);
    assertTrue(steps.getChildCount() > 3);
    assertEquals("Check your refinance rate", ((TextView) steps.getChildAt(1).findViewById(R.id.title)).getText().toString());
    Start.tap(steps.getChildAt(1));
    return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
  }

  @Test
  public void theStepDueNowSignsInThenStartsThePrequalFlow() throws Exception {
    StubServer.start();
    assertEquals(SignInActivity.class.getName(), tapFirstStep());
    StandInDeals.signUp("Ria", "Steps").signInToApp();
    assertEquals(PrequalFlowActivity.class.getName(), tapFirstStep());
  }
}
