/*
 * Holds the AndroidInjector subcomponent that fills the injected members of an
 * AskingPriceFragment.
 */
package com.prilelin.features.main;

import com.prilelin.features.posting.AskingPriceFragment;

import dagger.android.AndroidInjector;

public abstract class NewListingFragmentsModule_ProvideAskingPriceFragment {
  /**
   * The private constructor keeps this holder from being instantiated, so it exists only for its
   * declarations.
   */
  private NewListingFragmentsModule_ProvideAskingPriceFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AskingPriceFragmentSubcomponent.Builder builder);

  public interface AskingPriceFragmentSubcomponent extends AndroidInjector<AskingPriceFragment> {
    abstract class Builder extends AndroidInjector.Builder<AskingPriceFragment> {}
  }
}
