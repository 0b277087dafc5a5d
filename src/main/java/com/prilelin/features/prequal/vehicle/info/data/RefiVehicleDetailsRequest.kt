/*
 * Requests for the vehicle details step: fetch the vehicle, submit entered details, cancel, or
 * navigate next or finish.
 */
package com.prilelin.features.prequal.vehicle.info.data

sealed class RefiVehicleDetailsRequest {
    object GetVehicle : RefiVehicleDetailsRequest()
    /**
     * Mileage and transmission are non-null strings; the other four fields may be null.
     */
    data class Submit(
        val mileage: String,
        val condition: String?,
        val transmission: String,
        val trim: String?,
        val color: String?,
        val options: Map<String, Boolean>?
    ) : RefiVehicleDetailsRequest()

    object Cancel : RefiVehicleDetailsRequest()

    sealed class Navigate : RefiVehicleDetailsRequest() {
        object Next : Navigate()
        object Finish : Navigate()
    }
}
