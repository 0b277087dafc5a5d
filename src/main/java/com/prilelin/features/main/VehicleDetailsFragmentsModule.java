/*
 * Declares three fragment types for this module, one abstract method each: the vehicle details
 * overview, the vehicle details, and the adjust-details fragment from the posting package.
 */
package com.prilelin.features.main;

import com.prilelin.features.posting.AdjustDetailsFragment;
import com.prilelin.features.vehicle.VehicleDetailsFragment;
import com.prilelin.features.vehicle.VehicleDetailsOverviewFragment;

public abstract class VehicleDetailsFragmentsModule {
  public abstract VehicleDetailsOverviewFragment provideVehcileDetailsOverviewFragment();

  public abstract VehicleDetailsFragment provideVehicleDetailsFragment();

  public abstract AdjustDetailsFragment provideAdjustDetailsFragment();
}
