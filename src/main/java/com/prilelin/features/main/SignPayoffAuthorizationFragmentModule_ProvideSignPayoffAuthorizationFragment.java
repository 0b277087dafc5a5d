/*
 * Declares, for dagger.android, an AndroidInjector subcomponent for
 * SignPayoffAuthorizationFragment and an abstract method that exposes that subcomponent's Builder
 * as an AndroidInjector.Factory. The private constructor keeps the class from being instantiated.
 */
package com.prilelin.features.main;

import com.prilelin.features.todos.details.payoff.SignPayoffAuthorizationFragment;

import dagger.android.AndroidInjector;

public abstract class SignPayoffAuthorizationFragmentModule_ProvideSignPayoffAuthorizationFragment {
  private SignPayoffAuthorizationFragmentModule_ProvideSignPayoffAuthorizationFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SignPayoffAuthorizationFragmentSubcomponent.Builder builder);

  public interface SignPayoffAuthorizationFragmentSubcomponent extends AndroidInjector<SignPayoffAuthorizationFragment> {
    abstract class Builder extends AndroidInjector.Builder<SignPayoffAuthorizationFragment> {}
  }
}
