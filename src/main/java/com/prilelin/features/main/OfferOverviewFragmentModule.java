/*
 * One abstract method naming OfferOverviewFragment; the companion class declares its subcomponent.
 */
package com.prilelin.features.main;

import com.prilelin.features.notification.listing.offer.detail.view.OfferOverviewFragment;

public abstract class OfferOverviewFragmentModule {
  public abstract OfferOverviewFragment provideOfferOverviewFragmet();
}
