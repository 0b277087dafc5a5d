/*
 * Opens the refinance information screen, which lists a refinance's steps, and checks where
 * tapping the step due now leads. Signed out it asks for the next activity to be sign-in; signed
 * in it asks for the prequal flow. The second test follows the real chain of started activities
 * through sign-in and email confirmation back to the steps. It uses Start to launch, tap and
 * follow each started activity.
 */
package com.prilelin.todos.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prilelin.BlinkerApplication;
import com.prilelin.R;
import com.prilelin.Start;
import com.prilelin.di.ComponentManager;
import com.prilelin.features.email.VerifyEmailFlowActivity;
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

/**
 * How refinancing works, from a To-dos card: its steps are drawn, and the step due now signs in or starts the prequal flow;
 * a new user signed in there confirms the email once, then comes back to the steps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BlinkerApplication.class)
public class TodosInformationActivityTest {
  @After
  public void dropGraph() {
    // Drops the component graph so each test's sign-in state starts empty.
    ComponentManager.setInstance(null);
  }

  /**
   * Builds a fresh steps screen on each call, taps the row at index 1, and returns the class name
   * of the activity it asked to start. The shadow only records that intent, so nothing further
   * runs.
   */
  private static String tapFirstStep() throws Exception {
    Activity activity = Robolectric.buildActivity(TodosInformationActivity.class,
        TodosInformationActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), TodoType.Refi)).setup().get();
    Screens.idle(300);
    RecyclerView steps = activity.findViewById(R.id.recyclerView);
    // More than three rows must be laid out before the row at index 1 is read.
    assertTrue(steps.getChildCount() > 3);
    // The step due now is the row at index 1, checked by its title before it is tapped.
    assertEquals("Check your refinance rate", ((TextView) steps.getChildAt(1).findViewById(R.id.title)).getText().toString());
    Start.tap(steps.getChildAt(1));
    return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
  }

  @Test
  public void theStepDueNowSignsInThenStartsThePrequalFlow() throws Exception {
    // Only the stub server runs here, and no user has signed in, so the first tap leads to
    // sign-in.
    StubServer.start();
    assertEquals(SignInActivity.class.getName(), tapFirstStep());
    // After sign-in, the same tap on a newly built steps screen leads to the prequal flow instead.
    StandInDeals.signUp("Ria", "Steps").signInToApp();
    assertEquals(PrequalFlowActivity.class.getName(), tapFirstStep());
  }

  @Test
  public void aNewUserSignedInFromTheStepIsAskedOnceToConfirmTheEmail() throws Exception {
    // The user is signed up but not signed into the app, so the step tap below opens sign-in.
    StandInDeals user = StandInDeals.signUp("Nia", "New");
    Activity steps = Start.launch(TodosInformationActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), TodoType.Refi));
    Start.tap(((RecyclerView) steps.findViewById(R.id.recyclerView)).getChildAt(1));
    Activity signIn = Start.follow();
    // The TabLayout's first child holds the tab views, and the one at index TAB_SIGN_IN is tapped.
    // The tabs id comes from a different R class than the other views here.
    Start.tap(((ViewGroup) ((TabLayout) signIn.findViewById(com.prilelin.blinkerapp.R.id.tabs)).getChildAt(0)).getChildAt(SignInActivity.TAB_SIGN_IN));
    Start.follow();
    Screens.type(signIn.findViewById(R.id.editTextEmail), user.email);
    Screens.type(signIn.findViewById(R.id.editTextPassword), "secret-pass");
    // Signing in as this new user opens the email confirmation flow next, checked below.
    Start.tap(signIn.findViewById(R.id.buttonSignIn));
    Activity verify = Start.follow();
    assertEquals(VerifyEmailFlowActivity.class, verify.getClass());
    verify.onBackPressed(); // not now: the sign-in screen ends on the flow's result, and the steps get theirs
    // Following the results back lands on the steps screen, not on another confirmation.
    assertEquals(TodosInformationActivity.class, Start.follow().getClass());
  }
}
