/*
 * Declares member injection into the onboarding license fragment.
 */
package com.prilelin.features.account.verifications.onboarding.fragments;

public interface OnboardingLicenseComponent {
    void inject(OnboardingLicenseFragment fragment);
}
