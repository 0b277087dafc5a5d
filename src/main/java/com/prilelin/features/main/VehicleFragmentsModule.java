/*
 * Declares two fragment types for this module, ListingVDPFragment and LearnVDPFragment, with one
 * abstract method each.
 */
package com.prilelin.features.main;

import com.prilelin.features.vehicle.LearnVDPFragment;
import com.prilelin.features.vehicle.ListingVDPFragment;

public abstract class VehicleFragmentsModule {
  public abstract ListingVDPFragment provideListingVDPFragment();

  public abstract LearnVDPFragment provideLearnVDPFragment();
}
