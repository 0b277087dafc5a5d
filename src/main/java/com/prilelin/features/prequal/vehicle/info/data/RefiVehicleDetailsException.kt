/*
 * Lists the vehicle details step's failure kinds: three data-free singletons, plus Unexpected,
 * which wraps any Throwable.
 */
package com.prilelin.features.prequal.vehicle.info.data

sealed class RefiVehicleDetailsException {
    object UnselectedColor : RefiVehicleDetailsException()
    object EmptyMileage : RefiVehicleDetailsException()
    object VehicleNotQualified : RefiVehicleDetailsException()
    data class Unexpected(val error: Throwable) : RefiVehicleDetailsException()
}
