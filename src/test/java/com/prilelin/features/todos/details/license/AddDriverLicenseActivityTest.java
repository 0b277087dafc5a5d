package com.prilelin.features.todos.details.license;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.prilelin.BlinkerApplication;
import com.prilelin.R;
import com.prilelin.di.ComponentManager;
import com.prilelin.Screens;
import com.prilelin.todos.StandInDeals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** M19 as the profile and verifications start it (no barcode scan): the licence's front photographed with the camera, sent, and the screen done. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BlinkerApplication.class)
public class AddDriverLicenseActivityTest {
  @After
  public void dropGraph() {
    ComponentManager.setInstance(null);
  }

  @Test
  public void theFrontIsPhotographedAndSent() throws Exception {
    Screens.grantStorageAndCamera();
    StandInDeals me = StandInDeals.signUp("Lia", "License").signInToApp();
    ActivityController<AddDriverLicenseActivity> screen = Robolectric.buildActivity(AddDriverLicenseActivity.class,
        AddDriverLicenseActivity.createIntent(RuntimeEnvironment.getApplication(), false)).setup();
    Activity license = screen.get();
    Screens.idle(1000);
    license.findViewById(R.id.take_picture).performClick();
    Screens.idle(1500);
    license.findViewById(R.id.confirm_button).performClick();
    Screens.idle(2000);
    assertEquals(1, me.call("GET", "users/me/images/25", null).getAsJsonArray().size());
    assertTrue(license.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(license).getResultCode());
    screen.pause().stop().destroy(); // the camera is the device's one
  }
}
