/*
 * A predicate that is true only when the garage vehicle's activeListingId is null.
 */
package com.prilelin.features.main.shop.discover

import com.prilelin.api.models.GarageVehicle

object NoActiveListing : (GarageVehicle) -> (Boolean) {
  override fun invoke(garageVehicle: GarageVehicle) = garageVehicle.activeListingId == null
}
