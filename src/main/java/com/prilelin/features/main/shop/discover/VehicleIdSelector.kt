/*
 * Reads the vehicleId from a garage vehicle as an Int.
 */
package com.prilelin.features.main.shop.discover

import com.prilelin.api.models.GarageVehicle

object VehicleIdSelector : (GarageVehicle) -> (Int) {
  override fun invoke(garageVehicle: GarageVehicle) = garageVehicle.vehicleId
}
