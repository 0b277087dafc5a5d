/*
 * Maps the OnboardingLicenseMVI.ViewModel contract to OnboardingLicenseViewModel.
 */
package com.prilelin.features.account.verifications.onboarding.fragments;

public abstract class OnboardingLicenseModule {

  public abstract OnboardingLicenseMVI.ViewModel provideOnboardingLicenseModule(OnboardingLicenseViewModel viewModel);
}
