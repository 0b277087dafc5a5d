package com.prilelin.features.landing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.prilelin.BlinkerApplication;
import com.prilelin.Start;
import com.prilelin.di.ComponentManager;
import com.prilelin.features.main.MainActivity;
import com.prilelin.features.onboarding.OnBoardingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * The manifest's Application builds the app's graph, and its activity injector fills the launcher's fields; past the
 * version gate the launcher goes on, against the stand-in server, to onboarding for a signed-out user and to the main
 * screen for one who signed in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BlinkerApplication.class)
public class LandingInjectionTest {

  @After
  public void dropGraph() {
    // The manager outlives the test's Application in Robolectric's class loader; the next one builds its own.
    ComponentManager.setInstance(null);
  }

  @Test
  public void theAppGraphInjectsTheLauncher() {
    BlinkerApplication app = (BlinkerApplication) RuntimeEnvironment.getApplication();
    LandingActivity activity = Robolectric.buildActivity(LandingActivity.class).get();
    app.activityInjector().inject(activity);
    assertTrue(activity.viewModel instanceof LandingActivityViewModel);
    assertNotNull(activity.configurationClient);
    assertNotNull(activity.skipOnBoardingForLoggedOutUserPref);
  }

  @Test
  public void aSignedOutUserGoesOnToOnboarding() throws Exception {
    StubServer.start();
    assertEquals(OnBoardingActivity.class, pastTheGate());
  }

  @Test
  public void aSignedInUserGoesOnToTheMainScreen() throws Exception {
    StubServer.start();
    ComponentManager.getInstance().getComponent().getLoginManager().signIn("dana.seller@example.com", "password1").blockingGet();
    assertEquals(MainActivity.class, pastTheGate());
    // the landing loaded the user with the session's token (a failed load would have deleted the session)
    assertTrue(ComponentManager.getInstance().getComponent().getAuthTokenRepo().isSet());
  }

  /** Launches the launcher, taps the gate's Continue and returns the activity that stays. */
  private static Class<?> pastTheGate() throws Exception {
    Start.launch(LandingActivity.createIntent(RuntimeEnvironment.getApplication()));
    Start.tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
    return Start.follow().getClass();
  }
}
