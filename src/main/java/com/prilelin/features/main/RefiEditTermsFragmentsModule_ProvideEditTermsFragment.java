/*
 * Declares the subcomponent that injects EditTermsFragment and maps its Builder to the injector
 * factory.
 */
package com.prilelin.features.main;

import com.prilelin.features.refi.terms.edit.EditTermsFragment;

import dagger.android.AndroidInjector;

public abstract class RefiEditTermsFragmentsModule_ProvideEditTermsFragment {
  private RefiEditTermsFragmentsModule_ProvideEditTermsFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EditTermsFragmentSubcomponent.Builder builder);

  public interface EditTermsFragmentSubcomponent extends AndroidInjector<EditTermsFragment> {
    /**
     * Inherits seedInstance and build from AndroidInjector.Builder and adds nothing.
     */
    abstract class Builder extends AndroidInjector.Builder<EditTermsFragment> {}
  }
}
