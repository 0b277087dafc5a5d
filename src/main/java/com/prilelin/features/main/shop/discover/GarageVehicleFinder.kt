package com.prilelin.features.main.shop.discover

import com.prilelin.api.models.Garage
import com.prilelin.api.models.GarageVehicle
import rx.functions.Func1

// Picks the first garage vehicle without an active listing; for refinancing it must also be refinanceable.
class GarageVehicleFinder(private val isRefi: Boolean) : Func1<Garage, GarageVehicle> {
  override fun call(garage: Garage): GarageVehicle {
    // Owned entries come first, so a duplicate keeps its owned copy; first throws when nothing
    // matches.
    return (garage.owned + garage.collection).asSequence()
        .distinctBy { it.vehicleId }
        .filter { it.activeListingId == null }
        .first { !isRefi || it.refinanceable ?: false }
  }

}
