package com.prilelin.features.landing;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.prilelin.BlinkerApplication;
import com.prilelin.di.ComponentManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The manifest's Application builds the app's graph, and its activity injector fills the launcher's fields.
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
}
