/*
 * Declares the Dagger Android binding for LegalDocumentFragment: a subcomponent extending
 * AndroidInjector for that fragment, whose abstract Builder is bound as its injector factory.
 */
package com.prilelin.features.main;

import com.prilelin.features.legal.LegalDocumentFragment;

import dagger.android.AndroidInjector;

public abstract class LegalDocumentFragmentModule_ContributeLegalDocumentFragment {
  /**
   * Private, so this holder of declarations is never instantiated.
   */
  private LegalDocumentFragmentModule_ContributeLegalDocumentFragment() {
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LegalDocumentFragmentSubcomponent.Builder builder);

  public interface LegalDocumentFragmentSubcomponent extends AndroidInjector<LegalDocumentFragment> {
    abstract class Builder extends AndroidInjector.Builder<LegalDocumentFragment> {
    }
  }
}
