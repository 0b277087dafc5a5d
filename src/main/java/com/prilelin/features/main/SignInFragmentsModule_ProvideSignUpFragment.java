/*
 * Declares, for dagger.android, an AndroidInjector subcomponent for SignUpFragment and an abstract
 * method that returns that subcomponent's Builder as an AndroidInjector.Factory. The private
 * constructor plus the abstract class keep it from being instantiated.
 */
package com.prilelin.features.main;

import com.prilelin.features.login.signup.SignUpFragment;

import dagger.android.AndroidInjector;

public abstract class SignInFragmentsModule_ProvideSignUpFragment {
  private SignInFragmentsModule_ProvideSignUpFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SignUpFragmentSubcomponent.Builder builder);

  public interface SignUpFragmentSubcomponent extends AndroidInjector<SignUpFragment> {
    abstract class Builder extends AndroidInjector.Builder<SignUpFragment> {}
  }
}
