/*
 * Declares, for dagger.android, an AndroidInjector subcomponent for LoginInformationFragment with
 * an abstract method that exposes its Builder as an AndroidInjector.Factory. The private
 * constructor keeps the class from being instantiated.
 */
package com.prilelin.features.main;

import com.prilelin.features.account.logininfo.LoginInformationFragment;

import dagger.android.AndroidInjector;

public abstract class VerificationOnboardingFragmentsModule_ProvideLoginInformationFragment {
  private VerificationOnboardingFragmentsModule_ProvideLoginInformationFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LoginInformationFragmentSubcomponent.Builder builder);

  public interface LoginInformationFragmentSubcomponent extends AndroidInjector<LoginInformationFragment> {
    abstract class Builder extends AndroidInjector.Builder<LoginInformationFragment> {}
  }
}
