/*
 * Abstract mapping from the concrete avatar view model to its MVI view-model interface.
 */
package com.prilelin.features.account.verifications.onboarding.fragments;

public abstract class OnboardingAvatarModule {
    public abstract OnboardingAvatarMVI.ViewModel provideGettingStartedViewModel(
            OnboardingAvatarViewModel viewModel);
}
