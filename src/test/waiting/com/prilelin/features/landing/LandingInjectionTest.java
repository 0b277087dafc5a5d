package com.prilelin.features.landing;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.prilelin.BlinkerApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The manifest's Application builds the app's graph, and its activity injector fills the launcher's fields.
 */
@RunWith(RobolectricTestRunner.class)
public class LandingInjectionTest {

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
