/*
 * Receives every view action the avatar view model forwards, plus Complete after uploads.
 */
package com.prilelin.features.account.verifications.onboarding.fragments;

public interface OnboardingAvatarNavigator {
    void onAction(OnboardingAvatarMVI.View.Action action);
}
