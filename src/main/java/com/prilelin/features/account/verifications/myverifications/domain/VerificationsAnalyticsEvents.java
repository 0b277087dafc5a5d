/*
 * Holds fixed AnalyticsEvent values, each created once with a name string when the class is
 * loaded, and shares them through the INSTANCE singleton. Thirteen private events are read through
 * getters on INSTANCE, as MyVerificationsManagerImpl does. Fifteen public static events covering
 * onboarding and sign-up are read directly as fields. Only the sign-up success event is built with
 * a TrackingPreference argument.
 */
package com.prilelin.features.account.verifications.myverifications.domain;

import com.prilelin.analytics.event.AnalyticsEvent;

public final class VerificationsAnalyticsEvents {
  /**
   * The three avatar events are sent by the manager's camera, gallery and cropped-save fire
   * methods, in that order of declaration.
   */
  private static final AnalyticsEvent verificationsUploadAvatarCameraPhotoSelected;
  private static final AnalyticsEvent verificationsUploadAvatarGalleryPhotoSelected;
  private static final AnalyticsEvent verificationsUploadAvatarCroppedImageSaved;
  /**
   * Sent by fireAnalyticsEventBankVerification and fireAnalyticsEventMicrodepositsVerification
   * respectively.
   */
  private static final AnalyticsEvent bankVerificationClicked;
  private static final AnalyticsEvent microdepositsVerificationClicked;
  /**
   * These onboarding and email events have no fire method in MyVerificationsManager; callers read
   * them through the getters below.
   */
  private static final AnalyticsEvent verificationOnboardingStart;
  private static final AnalyticsEvent verificationOnboardingProfileImageIntroProceed;
  private static final AnalyticsEvent verificationOnboardingProfileImageIntroDefer;
  private static final AnalyticsEvent verificationOnboardingLicenseProceed;
  private static final AnalyticsEvent verificationOnboardingLicenseDefer;
  private static final AnalyticsEvent changeEmail;
  private static final AnalyticsEvent resendEmail;
  private static final AnalyticsEvent doneEmail;
  /**
   * Public fields have no getter and are read straight from the class; like the private ones, they
   * are final and set once in the static block.
   */
  public static final AnalyticsEvent signInFromOnBoardingClicked;
  public static final AnalyticsEvent signUpFromOnBoardingClicked;
  /**
   * One event per onboarding info page, numbered 0 to 3.
   */
  public static final AnalyticsEvent onBoardingPageZeroViewed;
  public static final AnalyticsEvent onBoardingPageOneViewed;
  public static final AnalyticsEvent onBoardingPageTwoViewed;
  public static final AnalyticsEvent onBoardingPageThreeViewed;
  public static final AnalyticsEvent forgotEmailClicked;
  public static final AnalyticsEvent requestPasswordResetClicked;
  public static final AnalyticsEvent signUpAndNavigateToERecordsClicked;
  public static final AnalyticsEvent agreeToERecordsAndIniateSignUpRequestClicked;
  public static final AnalyticsEvent privacyPolicyFromOnBoardingClicked;
  public static final AnalyticsEvent tosFromOnBoardingClicked;
  public static final AnalyticsEvent onboardingGetStartedPreAccount;
  /**
   * Sign-up failure and success are separate events, and only success carries a
   * TrackingPreference.
   */
  public static final AnalyticsEvent signUpFailure;
  public static final AnalyticsEvent signUpSuccess;

  /**
   * The getters are instance methods even though the fields are static, so callers reach them
   * through INSTANCE.
   */
  public final AnalyticsEvent getVerificationsUploadAvatarCameraPhotoSelected() {
    return verificationsUploadAvatarCameraPhotoSelected;
  }

  public final AnalyticsEvent getVerificationsUploadAvatarGalleryPhotoSelected() {
    return verificationsUploadAvatarGalleryPhotoSelected;
  }

  public final AnalyticsEvent getVerificationsUploadAvatarCroppedImageSaved() {
    return verificationsUploadAvatarCroppedImageSaved;
  }

  public final AnalyticsEvent getBankVerificationClicked() {
    return bankVerificationClicked;
  }

  public final AnalyticsEvent getMicrodepositsVerificationClicked() {
    return microdepositsVerificationClicked;
  }

  public final AnalyticsEvent getVerificationOnboardingStart() {
    return verificationOnboardingStart;
  }

  public final AnalyticsEvent getVerificationOnboardingProfileImageIntroProceed() {
    return verificationOnboardingProfileImageIntroProceed;
  }

  public final AnalyticsEvent getVerificationOnboardingProfileImageIntroDefer() {
    return verificationOnboardingProfileImageIntroDefer;
  }

  public final AnalyticsEvent getVerificationOnboardingLicenseProceed() {
    return verificationOnboardingLicenseProceed;
  }

  public final AnalyticsEvent getVerificationOnboardingLicenseDefer() {
    return verificationOnboardingLicenseDefer;
  }

  public final AnalyticsEvent getChangeEmail() {
    return changeEmail;
  }

  public final AnalyticsEvent getResendEmail() {
    return resendEmail;
  }

  public final AnalyticsEvent getDoneEmail() {
    return doneEmail;
  }

  private VerificationsAnalyticsEvents() {}

  static {
    VerificationsAnalyticsEvents instance = new VerificationsAnalyticsEvents();
    INSTANCE = instance;
    // Every field is final, so these names are fixed for the life of the process once this block
    // runs.
    verificationsUploadAvatarCameraPhotoSelected = new AnalyticsEvent("Profile photo - Camera photo snapped");
    verificationsUploadAvatarGalleryPhotoSelected = new AnalyticsEvent("Profile photo - Gallery photo selected");
    verificationsUploadAvatarCroppedImageSaved = new AnalyticsEvent("Profile photo - Saved cropped photo");
    bankVerificationClicked = new AnalyticsEvent("Bank account verification");
    microdepositsVerificationClicked = new AnalyticsEvent("Confirm microdeposits verification");
    verificationOnboardingStart = new AnalyticsEvent("Oboarding - start verification");
    verificationOnboardingProfileImageIntroProceed = new AnalyticsEvent("Onboarding - Profile image intro proceed");
    verificationOnboardingProfileImageIntroDefer = new AnalyticsEvent("Onboarding - Profile image intro defer");
    verificationOnboardingLicenseProceed = new AnalyticsEvent("Onboarding - Driver license intro proceed");
    verificationOnboardingLicenseDefer = new AnalyticsEvent("Onboarding - Driver license intro defer");
    changeEmail = new AnalyticsEvent("Change email clicked");
    resendEmail = new AnalyticsEvent("Resend email clicked");
    doneEmail = new AnalyticsEvent("Email verification - done");
    signInFromOnBoardingClicked = new AnalyticsEvent("Sign in from On Boarding clicked");
    signUpFromOnBoardingClicked = new AnalyticsEvent("Sign up from On Boarding clicked");
    onBoardingPageZeroViewed = new AnalyticsEvent("On Boarding info page 0 viewed");
    onBoardingPageOneViewed = new AnalyticsEvent("On Boarding info page 1 viewed");
    onBoardingPageTwoViewed = new AnalyticsEvent("On Boarding info page 2 viewed");
    onBoardingPageThreeViewed = new AnalyticsEvent("On Boarding info page 3 viewed");
    forgotEmailClicked = new AnalyticsEvent("Forgot email clicked");
    requestPasswordResetClicked = new AnalyticsEvent("Request password reset clicked");
    signUpAndNavigateToERecordsClicked = new AnalyticsEvent("Sign up but first navigate to e-records clicked");
    agreeToERecordsAndIniateSignUpRequestClicked = new AnalyticsEvent("Agree to e-records and sign up request clicked");
    privacyPolicyFromOnBoardingClicked = new AnalyticsEvent("Privacy policy from on boarding clicked");
    tosFromOnBoardingClicked = new AnalyticsEvent("TOS from on boarding clicked");
    onboardingGetStartedPreAccount = new AnalyticsEvent("Onboarding - get started pre account");
    signUpFailure = new AnalyticsEvent("Sign up failure");
    // The only event given a second argument, TrackingPreference.All; every other event uses the
    // one-argument constructor.
    signUpSuccess = new AnalyticsEvent("Sign up success", AnalyticsEvent.TrackingPreference.All);
  }

  /**
   * Declared after the static block but assigned inside it; Java allows a forward write to a final
   * static field when the block does not read it before the assignment.
   */
  public static final VerificationsAnalyticsEvents INSTANCE;
}
