/*
 * Request pairing a vehicle id with a garage vehicle category.
 */
package com.prilelin.api.requests.garage

import com.prilelin.api.models.GarageVehicle

data class AddVehicleRequest(
    val vehicleId: Int,
    val category: GarageVehicle.Category
)
