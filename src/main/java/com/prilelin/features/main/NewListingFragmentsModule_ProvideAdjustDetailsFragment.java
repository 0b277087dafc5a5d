/*
 * Declares the AndroidInjector subcomponent for AdjustDetailsFragment and hands its Builder out as
 * the injector factory.
 */
package com.prilelin.features.main;

import com.prilelin.features.posting.AdjustDetailsFragment;

import dagger.android.AndroidInjector;

public abstract class NewListingFragmentsModule_ProvideAdjustDetailsFragment {
  private NewListingFragmentsModule_ProvideAdjustDetailsFragment() {}

  /**
   * This works because AndroidInjector.Builder implements AndroidInjector.Factory, so
   * create(fragment) seeds the instance and then builds.
   */
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AdjustDetailsFragmentSubcomponent.Builder builder);

  public interface AdjustDetailsFragmentSubcomponent extends AndroidInjector<AdjustDetailsFragment> {
    abstract class Builder extends AndroidInjector.Builder<AdjustDetailsFragment> {}
  }
}
