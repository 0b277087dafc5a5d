/*
 * AndroidInjector subcomponent for OfferOverviewFragment, whose Builder serves as the factory that
 * injects it.
 */
package com.prilelin.features.main;

import com.prilelin.features.notification.listing.offer.detail.view.OfferOverviewFragment;

import dagger.android.AndroidInjector;

public abstract class OfferOverviewFragmentModule_ProvideOfferOverviewFragmet {
  /**
   * The private constructor means this class cannot be instantiated from outside, so only its
   * abstract declaration and nested types are used.
   */
  private OfferOverviewFragmentModule_ProvideOfferOverviewFragmet() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OfferOverviewFragmentSubcomponent.Builder builder);

  public interface OfferOverviewFragmentSubcomponent extends AndroidInjector<OfferOverviewFragment> {
    abstract class Builder extends AndroidInjector.Builder<OfferOverviewFragment> {}
  }
}
