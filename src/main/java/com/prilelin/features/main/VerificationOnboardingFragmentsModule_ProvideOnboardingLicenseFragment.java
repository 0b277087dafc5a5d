/*
 * Declares a Dagger Android binding for OnboardingLicenseFragment: an AndroidInjector subcomponent
 * with its builder, and an abstract bind method that offers that builder as the injector factory
 * for the fragment.
 */
package com.prilelin.features.main;

import com.prilelin.features.account.verifications.onboarding.fragments.OnboardingLicenseFragment;

import dagger.android.AndroidInjector;

public abstract class VerificationOnboardingFragmentsModule_ProvideOnboardingLicenseFragment {

    private VerificationOnboardingFragmentsModule_ProvideOnboardingLicenseFragment() {}

    /**
     * This method has no body and is never called directly; its parameter and return types state
     * the binding.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OnboardingLicenseFragmentSubcomponent.Builder builder);

    public interface OnboardingLicenseFragmentSubcomponent extends AndroidInjector<OnboardingLicenseFragment> {
        abstract class Builder extends AndroidInjector.Builder<OnboardingLicenseFragment> {}
    }
}
