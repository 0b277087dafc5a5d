/*
 * Lists five fragment types through one abstract method each: the getting-started, avatar and
 * license onboarding fragments, the login information fragment, and the email verification
 * fragment. The fragments come from the account and email packages, and the companion classes
 * beside this one hold injector subcomponents keyed by these method names.
 */
package com.prilelin.features.main;

import com.prilelin.features.account.logininfo.LoginInformationFragment;
import com.prilelin.features.account.verifications.onboarding.fragments.GettingStartedFragment;
import com.prilelin.features.account.verifications.onboarding.fragments.OnboardingAvatarFragment;
import com.prilelin.features.account.verifications.onboarding.fragments.OnboardingLicenseFragment;
import com.prilelin.features.email.verify.VerifyEmailFragment;

public abstract class VerificationOnboardingFragmentsModule {
  public abstract GettingStartedFragment provideGettingStartedFragment();

  public abstract OnboardingAvatarFragment provideOnboardingAvatarFragment();

  public abstract OnboardingLicenseFragment provideOnboardingLicenseFragment();

  public abstract LoginInformationFragment provideLoginInformationFragment();

  public abstract VerifyEmailFragment provideVerifyEmailFragment();
}
