package com.prilelin.features.account.verifications.onboarding;

import com.prilelin.features.account.verifications.onboarding.fragments.GettingStartedNavigator;
import com.prilelin.features.account.verifications.onboarding.fragments.OnboardingAvatarNavigator;
import com.prilelin.features.account.verifications.onboarding.fragments.OnboardingLicenseNavigator;
import com.prilelin.features.email.EmailVerificationNavigator;

/**
 * The navigator of every onboarding step; VerificationOnboardingViewModel is it.
 */
public interface VerificationOnboardingNavigator extends GettingStartedNavigator, OnboardingAvatarNavigator,
    OnboardingLicenseNavigator, EmailVerificationNavigator {
}
