/*
 * Receives each user action the view model forwards.
 */
package com.prilelin.features.account.verifications.onboarding.fragments;

public interface OnboardingLicenseNavigator {
  void onAction(OnboardingLicenseMVI.View.Action action);
}
