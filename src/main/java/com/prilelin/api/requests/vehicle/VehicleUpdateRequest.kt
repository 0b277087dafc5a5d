/*
 * Describes a vehicle update in which every attribute is nullable and defaults to null, with
 * runFraudCheck defaulting to false; it can be built field by field or filled from an existing
 * Vehicle.
 */
package com.prilelin.api.requests.vehicle

import com.prilelin.api.models.Condition
import com.prilelin.api.models.Transmission
import com.prilelin.api.models.Vehicle

data class VehicleUpdateRequest(
        val mileage: Int? = null,
        val transmissionType: Transmission? = null,
        val condition: Condition? = null,
        val colorExterior: String? = null,
        val colorInterior: String? = null,
        val selectedOptionIds: List<Int>? = null,
        val selectedVehicleTrimId: Int? = null,
        val runFraudCheck: Boolean = false
) {

    /**
     * Copies the vehicle's values in primary constructor order; transmissionType comes from
     * transmission() and selectedVehicleTrimId from selectedTrimId, so the names differ between
     * the two types.
     */
    constructor(vehicle: Vehicle, runFraudCheck: Boolean = false) : this(
            vehicle.mileage,
            vehicle.transmission(),
            vehicle.condition,
            vehicle.colorExterior,
            vehicle.colorInterior,
            vehicle.selectedOptionIds,
            vehicle.selectedTrimId,
            runFraudCheck
    )
}
