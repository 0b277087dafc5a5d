/*
 * Labels a Response over Vehicle and a failure set as coming from either the fetch or the submit
 * operation.
 */
package com.prilelin.features.prequal.vehicle.info.data

import com.prilelin.api.models.Vehicle
import com.prilelin.mvi.base.Response

/**
 * Using a Set lets several failures, such as UnselectedColor with EmptyMileage, be reported
 * together, each once.
 */
sealed class RefiVehicleDetailsResult(
        open val response: Response<Vehicle, Set<RefiVehicleDetailsException>>
) {
    data class GetVehicle(
            override val response: Response<Vehicle, Set<RefiVehicleDetailsException>>
    ) : RefiVehicleDetailsResult(response)

    data class Submit(
            override val response: Response<Vehicle, Set<RefiVehicleDetailsException>>
    ) : RefiVehicleDetailsResult(response)
}
