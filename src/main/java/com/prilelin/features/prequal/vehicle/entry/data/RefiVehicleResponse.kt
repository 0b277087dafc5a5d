/*
 * Tags each vehicle-entry Response, typed on Vehicle and a set of VehicleEntryException, with the
 * operation that produced it, so a `when` over this sealed type must handle all three kinds.
 */
package com.prilelin.features.prequal.vehicle.entry.data

import com.prilelin.api.models.Vehicle
import com.prilelin.mvi.base.Response

/**
 * The private constructor lets only the nested data classes extend this type.
 */
sealed class RefiVehicleResponse private constructor(
        open val response: Response<Vehicle, Set<VehicleEntryException>>
) {
    data class SubmitDataResponse(override val response: Response<Vehicle, Set<VehicleEntryException>>) :
            RefiVehicleResponse(response)
    data class GetDataResponse(override val response: Response<Vehicle, Set<VehicleEntryException>>) :
            RefiVehicleResponse(response)
    data class CheckExistingResponse(override val response: Response<Vehicle, Set<VehicleEntryException>>) :
            RefiVehicleResponse(response)
}
