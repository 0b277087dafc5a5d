/*
 * Declares the AndroidInjector subcomponent for SignInFragment and maps its Builder to the factory
 * type.
 */
package com.prilelin.features.main;

import com.prilelin.features.login.signin.SignInFragment;

import dagger.android.AndroidInjector;

public abstract class SignInFragmentsModule_ProvideSignInFragment {
  /**
   * The private constructor keeps this holder from being instantiated.
   */
  private SignInFragmentsModule_ProvideSignInFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SignInFragmentSubcomponent.Builder builder);

  public interface SignInFragmentSubcomponent extends AndroidInjector<SignInFragment> {
    abstract class Builder extends AndroidInjector.Builder<SignInFragment> {}
  }
}
