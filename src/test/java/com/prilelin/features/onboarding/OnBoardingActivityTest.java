/*
 * Robolectric tests that take a signed-out user through onboarding along two paths. In the first,
 * the pictures are tapped through and skipped, which starts MainActivity, finishes onboarding and
 * sets the skip preference. In the second, the sign-in button starts SignInActivity, which the
 * test builds from the captured intent, fills in and submits. It then polls until MainActivity is
 * started with a cleared task. Both tests read the component graph, which is dropped after each
 * one.
 */
package com.prilelin.features.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilelin.BlinkerApplication;
import com.prilelin.R;
import com.prilelin.Screens;
import com.prilelin.Start;
import com.prilelin.di.ComponentManager;
import com.prilelin.features.login.SignInActivity;
import com.prilelin.features.login.signin.SignInFragment;
import com.prilelin.features.main.MainActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** A signed-out user on onboarding taps through its pictures and looks around first, or signs in and reaches the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BlinkerApplication.class)
public class OnBoardingActivityTest {
  /**
   * The application context used to build each activity's intent.
   */
  private final Application app = RuntimeEnvironment.getApplication();

  /**
   * ComponentManager keeps a static instance that lives beyond a single test, so it is nulled
   * after each test to keep one test's graph from reaching the next.
   */
  @After
  public void dropGraph() {
    ComponentManager.setInstance(null);
  }

  @Test
  public void lookingAroundFirstOpensTheCarsAndIsRemembered() {
    // setup() takes the activity through create, start and resume, so its fragment and views exist
    // before the test looks them up.
    Activity onboarding = Robolectric.buildActivity(OnBoardingActivity.class, OnBoardingActivity.createIntent(app)).setup().get();
    // The switcher is searched for inside the fragment container rather than by id.
    ImageSwitcher pictures = Screens.find(onboarding.findViewById(R.id.fragment_container), ImageSwitcher.class);
    // Three taps, and the shown picture is checked after each one.
    for (int tap = 0; tap < 3; tap++) {
      Start.tap(pictures);
      assertTrue(pictures.getCurrentView().isShown() && ((ImageView) pictures.getCurrentView()).getDrawable() != null); // each tap's picture shows
    }
    Start.tap(onboarding.findViewById(R.id.button_skip));

    // getNextStartedActivity pops the oldest intent the activity started, so this is the first
    // screen launched after Skip.
    Intent next = shadowOf(onboarding).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    assertTrue(onboarding.isFinishing());
    // The preference is read back through the same graph that the skip wrote to.
    assertTrue(ComponentManager.getInstance().getComponent().getSkipOnBoardingForLoggedOutUserPref().get());
  }

  @Test
  public void signingInFromOnboardingReachesTheMainScreen() throws Exception {
    StubServer.start();
    Activity onboarding = Robolectric.buildActivity(OnBoardingActivity.class, OnBoardingActivity.createIntent(app)).setup().get();
    Start.tap(onboarding.findViewById(R.id.button_sign_in));
    Intent signInIntent = shadowOf(onboarding).getNextStartedActivity();
    // Robolectric does not follow startActivity, so the sign-in screen is built by hand from the
    // captured intent.
    Activity signIn = Robolectric.buildActivity(SignInActivity.class, signInIntent).setup().get();

    // The tabs view's first child holds one child per tab, and TAB_SIGN_IN picks the sign-in tab
    // from it.
    Start.tap(((ViewGroup) ((ViewGroup) signIn.findViewById(R.id.tabs)).getChildAt(0)).getChildAt(SignInActivity.TAB_SIGN_IN));
    View page = null; // the sign-in tab's page (the pager keeps the sign-up page beside it)
    // If no SignInFragment is found, page stays null and the next line throws.
    for (Fragment fragment : ((FragmentActivity) signIn).getSupportFragmentManager().getFragments()) {
      if (fragment instanceof SignInFragment) page = fragment.getView();
    }
    ((TextView) page.findViewById(R.id.editTextEmail)).setText("dana.seller@example.com");
    ((TextView) page.findViewById(R.id.editTextPassword)).setText("password1");
    View signInButton = page.findViewById(R.id.buttonSignIn);
    // Waits up to 5 s of wall time. Each round moves the main looper's clock on 100 ms and sleeps
    // 20 ms so that work off the main thread can finish.
    for (long end = System.currentTimeMillis() + 5_000; !signInButton.isEnabled() && System.currentTimeMillis() < end; ) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // it enables once both fields are checked
      Thread.sleep(20);
    }
    signInButton.performClick(); // (the pager's scroll to the page runs on frames Robolectric never draws: no tap by place)

    Intent main = null;
    // Polls for up to 10 s, idling the looper each round. Any other started intent is popped and
    // dropped, and only one naming MainActivity ends the wait.
    for (long end = System.currentTimeMillis() + 10_000; main == null && System.currentTimeMillis() < end; Thread.sleep(50)) {
      shadowOf(Looper.getMainLooper()).idle();
      Intent next = shadowOf(signIn).getNextStartedActivity();
      if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(MainActivity.class.getName())) main = next;
    }
    // Checking main != null first makes a timeout fail the assertion instead of throwing on the
    // flag check.
    assertTrue(main != null && (main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0); // the main screen replaces the task, onboarding too
    assertTrue(signIn.isFinishing());
  }
}
