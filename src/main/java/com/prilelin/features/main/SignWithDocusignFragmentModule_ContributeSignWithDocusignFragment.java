/*
 * Declares, for dagger.android, an AndroidInjector subcomponent for the signing fragment imported
 * above, with an abstract method that exposes its Builder as an AndroidInjector.Factory. The
 * private constructor prevents instances.
 */
package com.prilelin.features.main;

import com.prilelin.features.todos.details.signing.ui.SignWithDocusignFragment;

import dagger.android.AndroidInjector;

public abstract class SignWithDocusignFragmentModule_ContributeSignWithDocusignFragment {
  private SignWithDocusignFragmentModule_ContributeSignWithDocusignFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SignWithDocusignFragmentSubcomponent.Builder builder);

  public interface SignWithDocusignFragmentSubcomponent extends AndroidInjector<SignWithDocusignFragment> {
    abstract class Builder extends AndroidInjector.Builder<SignWithDocusignFragment> {}
  }
}
