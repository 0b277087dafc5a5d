/*
 * Declares the SignInActivity subcomponent and its builder, and binds that builder as the
 * AndroidInjector.Factory that Dagger uses to inject SignInActivity.
 */
package com.prilelin.features.login;

import dagger.android.AndroidInjector;

public abstract class SignInActivityModule_ContributeSignInActivity {
  private SignInActivityModule_ContributeSignInActivity() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SignInActivitySubcomponent.Builder builder);

  public interface SignInActivitySubcomponent extends AndroidInjector<SignInActivity> {
    abstract class Builder extends AndroidInjector.Builder<SignInActivity> {}
  }
}
