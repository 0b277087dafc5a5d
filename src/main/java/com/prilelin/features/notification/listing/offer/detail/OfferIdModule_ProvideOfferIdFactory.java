/*
 * Supplies the offer id as an Integer through Dagger's Factory interface. get() pulls the current
 * OfferOverviewActivity from the provider and passes it to OfferIdModule.provideOfferId, which
 * returns the activity's offerId field. The int is boxed on return.
 */
package com.prilelin.features.notification.listing.offer.detail;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfferIdModule_ProvideOfferIdFactory implements Factory<Integer> {
  private final Provider<OfferOverviewActivity> offerOverviewActivityProvider;

  public OfferIdModule_ProvideOfferIdFactory(
      Provider<OfferOverviewActivity> offerOverviewActivityProvider) {
    this.offerOverviewActivityProvider = offerOverviewActivityProvider;
  }

  @Override
  public Integer get() {
    // The id is read at call time. Calling this before the activity's onCreate has stored the
    // extra yields -1.
    return proxyProvideOfferId(offerOverviewActivityProvider.get());
  }

  public static OfferIdModule_ProvideOfferIdFactory create(
      Provider<OfferOverviewActivity> offerOverviewActivityProvider) {
    return new OfferIdModule_ProvideOfferIdFactory(offerOverviewActivityProvider);
  }

  /**
   * Static path used when the activity is already at hand, skipping the provider.
   */
  public static int proxyProvideOfferId(OfferOverviewActivity offerOverviewActivity) {
    return OfferIdModule.provideOfferId(offerOverviewActivity);
  }
}
