/*
 * Two Robolectric tests send a driver licence photo. The first builds AddDriverLicenseActivity
 * directly with its intent flag false. It clicks take_picture, then confirm_button, idling between
 * steps, and checks that the server lists one image for the signed-in user and that the screen
 * finished with RESULT_OK. The second reaches the same screen by taps from AccountActivity
 * (personal, then Profile, then the add-licence button) and repeats the photo steps. It then
 * checks that the account screen comes back showing the photo with the spinner inside the photo's
 * bounds.
 */
package com.prilelin.features.todos.details.license;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.prilelin.BlinkerApplication;
import com.prilelin.R;
import com.prilelin.di.ComponentManager;
import com.prilelin.Screens;
import com.prilelin.Start;
import com.prilelin.features.account.AccountActivity;
import com.prilelin.todos.StandInDeals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Adding a driver licence as the profile and verifications start it (no barcode scan): the licence's front photographed with the camera, sent,
 * and the screen done; from the profile, its Add button opens it and the profile then shows the photo sent.
 */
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
    // setup() runs the activity through create, start, resume and visible, so the camera and
    // button views exist before the clicks.
    ActivityController<AddDriverLicenseActivity> screen = Robolectric.buildActivity(AddDriverLicenseActivity.class,
        AddDriverLicenseActivity.createIntent(RuntimeEnvironment.getApplication(), false)).setup();
    Activity license = screen.get();
    // The idles come in rising lengths: before the capture, after the capture, and after the
    // confirm that sends the photo.
    Screens.idle(1000);
    license.findViewById(R.id.take_picture).performClick();
    Screens.idle(1500);
    license.findViewById(R.id.confirm_button).performClick();
    Screens.idle(2000);
    // Exactly one image must be held under this path, so sending none or sending twice both fail
    // the test.
    assertEquals(1, me.call("GET", "users/me/images/25", null).getAsJsonArray().size());
    assertTrue(license.isFinishing());
    // shadowOf exposes the result code the activity set before finishing; RESULT_OK is what the
    // screen that started it receives.
    assertEquals(Activity.RESULT_OK, shadowOf(license).getResultCode());
    screen.pause().stop().destroy(); // the camera is the device's one
  }

  @Test
  public void theProfilesAddButtonOpensItAndTheProfileThenShowsThePhoto() throws Exception {
    Screens.grantStorageAndCamera();
    StandInDeals.signUp("Pia", "Profile").signInToApp();
    Activity account = Start.launch(AccountActivity.createIntent(RuntimeEnvironment.getApplication()));
    // Start.follow is called after each tap though its result is unused here; later views are
    // still looked up through account.
    Start.tap(account.findViewById(R.id.button_personal));
    Start.follow();
    // This R comes from the com.prilelin.blinkerapp package rather than the imported one, so the
    // recycler id is resolved from that package's resources.
    Start.tap(((RecyclerView) account.findViewById(com.prilelin.blinkerapp.R.id.recycler)).getChildAt(0));   // Profile
    Start.follow();
    Start.tap(account.findViewById(R.id.button_add_license));   // by its place on the screen
    Activity license = Start.follow();
    // instanceof confirms the profile's button led to the licence screen and not to another
    // activity.
    assertTrue(license instanceof AddDriverLicenseActivity);
    Start.tap(license.findViewById(R.id.take_picture));
    Start.follow();
    Start.tap(license.findViewById(R.id.confirm_button));
    // assertSame requires that confirming returns to the same AccountActivity instance rather than
    // to a newly created one.
    assertSame(account, Start.follow());
    ImageView photo = account.findViewById(R.id.image_drivers_license);
    View spinner = account.findViewById(R.id.loading_spinner);
    // A non-null drawable shows the sent photo reached the profile's licence image view.
    assertNotNull(photo.getDrawable());
    assertTrue("the spinner lies under the photo", spinner.getTop() >= photo.getTop() && spinner.getBottom() <= photo.getBottom());
  }
}
