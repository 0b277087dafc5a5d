/*
 * Declares a Dagger Android subcomponent that injects PrequalIntroFragment, and an abstract method
 * that binds its Builder as the fragment's AndroidInjector.Factory.
 */
package com.prilelin.features.prequal.di;

import com.prilelin.features.prequal.intro.ui.PrequalIntroFragment;

import dagger.android.AndroidInjector;

public abstract class PrequalIntroModule_ContributePrequalIntroFragment {
  private PrequalIntroModule_ContributePrequalIntroFragment() {}

  /**
   * Maps the fragment subcomponent's Builder to the wildcard injector factory type.
   */
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PrequalIntroModule_ContributePrequalIntroFragment.PrequalIntroFragmentSubcomponent.Builder builder);

  public interface PrequalIntroFragmentSubcomponent extends AndroidInjector<PrequalIntroFragment> {
    abstract class Builder extends AndroidInjector.Builder<PrequalIntroFragment> {}
  }
}
