/*
 * Each test signs up a user, installs a gallery and a photo with GalleryPhoto.install, and opens a
 * screen. It opens the photo picker there and hands the screen's ActivityController to
 * GalleryPhoto.pickAndCrop, which pauses, stops, restarts and resumes it around the gallery and
 * crop screens. The test then reads the user back through the session's API to find a profile
 * picture URL. Native graphics mode is set because the helper compresses, crops and draws real
 * bitmaps. After each test the ComponentManager singleton is cleared.
 */
package com.prilelin.features.account;

import static com.prilelin.Screens.until;
import static com.prilelin.features.account.SignedIn.showing;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.prilelin.BlinkerApplication;
import com.prilelin.R;
import com.prilelin.StandInSession;
import com.prilelin.di.ComponentManager;
import com.prilelin.features.account.verifications.onboarding.VerificationOnboardingActivity;
import com.prilelin.features.account.verifications.onboarding.fragments.OnboardingAvatarFragment;
import com.prilelin.features.account.verifications.onboarding.fragments.OnboardingLicenseFragment;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A profile photo picked from the gallery and cropped reaches the server: from the account screen's avatar, and from
 * the avatar step of the verification onboarding after sign-up, which then moves on to the licence step.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = BlinkerApplication.class)
public class ProfilePhotoTest {

  /**
   * Clears the static ComponentManager instance that SignedIn.newUser signed in through, so it
   * does not carry over into the next test.
   */
  @After
  public void dropGraph() {
    ComponentManager.setInstance(null);
  }

  /**
   * Reads the user through the session's API, which gives what the server holds; an absent user
   * makes orNull() return null and the call throw.
   */
  private static String avatarOnServer(StandInSession session) {
    return session.api.getUserApi().get().blockingGet().orNull().getProfilePictureUrl();
  }

  @Test
  public void theAccountAvatarTakesAPhotoFromTheGallery() throws Exception {
    StandInSession session = SignedIn.newUser("Avery");
    File photo = GalleryPhoto.install();
    // The controller, not just the activity, is kept because pickAndCrop drives the host's
    // lifecycle while the other screens show.
    ActivityController<AccountActivity> account = Robolectric.buildActivity(AccountActivity.class,
        AccountActivity.createIntent(RuntimeEnvironment.getApplication())).setup();
    until(() -> showing(account.get()) instanceof AccountFragment);
    // Starting from null means the later non-null wait can only be met by this upload.
    assertNull(avatarOnServer(session));

    // The avatar tap opens the picker dialog that pickAndCrop takes as the latest dialog.
    account.get().findViewById(R.id.image_avatar).performClick();
    GalleryPhoto.pickAndCrop(account, photo);
    // The upload is not finished when pickAndCrop returns, so this polls.
    until(() -> avatarOnServer(session) != null);
  }

  @Test
  public void theOnboardingAvatarStepUploadsThePhotoAndMovesOnToTheLicence() throws Exception {
    StandInSession session = SignedIn.newUser("Olly");
    File photo = GalleryPhoto.install();
    Application app = RuntimeEnvironment.getApplication();
    ActivityController<VerificationOnboardingActivity> onboarding = Robolectric.buildActivity(VerificationOnboardingActivity.class,
        VerificationOnboardingActivity.createIntent(app)).setup();
    VerificationOnboardingActivity activity = onboarding.get();
    until(() -> activity.findViewById(R.id.buttonPrimary) != null);
    activity.findViewById(R.id.buttonPrimary).performClick();               // getting started
    // The fragment type is part of the wait because the getting-started screen's button has the
    // same id and would otherwise match at once.
    until(() -> showing(activity) instanceof OnboardingAvatarFragment && activity.findViewById(R.id.buttonPrimary) != null);
    activity.findViewById(R.id.buttonPrimary).performClick();               // take photo: the picker
    // pickAndCrop reads ShadowDialog.getLatestDialog(), so the picker must be showing first.
    until(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);

    GalleryPhoto.pickAndCrop(onboarding, photo);
    until(() -> showing(activity) instanceof OnboardingLicenseFragment);
    // This asserts once, without polling, so the upload must have landed by the time the licence
    // step shows.
    assertNotNull(avatarOnServer(session));
  }
}
