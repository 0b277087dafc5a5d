/*
 * Declares a Dagger Android binding for OnboardingAvatarFragment: a subcomponent whose builder
 * extends AndroidInjector.Builder, and an abstract method that declares that builder as the
 * AndroidInjector factory for the fragment.
 */
package com.prilelin.features.main;

import com.prilelin.features.account.verifications.onboarding.fragments.OnboardingAvatarFragment;

import dagger.android.AndroidInjector;

public abstract class VerificationOnboardingFragmentsModule_ProvideOnboardingAvatarFragment {

    /**
     * The private constructor means this class is never instantiated; it only carries
     * declarations.
     */
    private VerificationOnboardingFragmentsModule_ProvideOnboardingAvatarFragment() {}

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OnboardingAvatarFragmentSubcomponent.Builder builder);

    public interface OnboardingAvatarFragmentSubcomponent extends AndroidInjector<OnboardingAvatarFragment> {
        abstract class Builder extends AndroidInjector.Builder<OnboardingAvatarFragment> {}
    }
}
