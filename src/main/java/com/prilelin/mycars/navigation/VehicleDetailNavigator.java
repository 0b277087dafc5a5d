package com.prilelin.mycars.navigation;

/**
 * There are two VDP entry points, one taking a listing id and one taking a vehicle id.
 */
public interface VehicleDetailNavigator {

  /** Navigate to the listing VDP. */
  void navigateToListingVDP(String listingId);

  /** Navigate to the Learn VDP. */
  void navigateToLearnVDP(String vehicleId);
}
