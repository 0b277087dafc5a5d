/*
 * Declares, for dagger.android, an AndroidInjector subcomponent for GettingStartedFragment and an
 * abstract method that exposes that subcomponent's Builder as an AndroidInjector.Factory. The
 * private constructor keeps the class from being instantiated.
 */
package com.prilelin.features.main;

import com.prilelin.features.account.verifications.onboarding.fragments.GettingStartedFragment;

import dagger.android.AndroidInjector;

public abstract class VerificationOnboardingFragmentsModule_ProvideGettingStartedFragment {
  private VerificationOnboardingFragmentsModule_ProvideGettingStartedFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GettingStartedFragmentSubcomponent.Builder builder);

  public interface GettingStartedFragmentSubcomponent extends AndroidInjector<GettingStartedFragment> {
    abstract class Builder extends AndroidInjector.Builder<GettingStartedFragment> {}
  }
}
