/*
 * Requests a vehicle entry flow can raise, sealed so a when over them can be exhaustive. A vehicle
 * is looked up by VIN or plate and state, set directly, cancelled, navigated from, or submitted
 * with ownership answers.
 */
package com.prilelin.features.prequal.vehicle.entry.data

import com.prilelin.api.models.State
import com.prilelin.api.models.Vehicle

sealed class RefiVehicleRequest {
    object CheckExistingVehicle: RefiVehicleRequest()
    object Cancel: RefiVehicleRequest()

    sealed class GetVehicle: RefiVehicleRequest(){
        data class FromVIN(val vin:String): GetVehicle()
        data class FromPlateState(val plate:String, val state:State): GetVehicle()
    }

    sealed class Navigate: RefiVehicleRequest(){
        object OpenSnap: Navigate()
        object Next: Navigate()
    }
    data class SetVehicle(val vehicle: Vehicle): RefiVehicleRequest()

    /**
     * Both ownership answers are nullable, so a submit can leave a question unanswered. Each
     * subclass overrides them and passes them up, so reading them through Submit gives the same
     * values.
     */
    sealed class Submit(open val isRegisteredOwner:Boolean?, open val isOnlyOwner:Boolean?): RefiVehicleRequest(){
        data class SubmitWithVIN(override val isRegisteredOwner:Boolean?, override val isOnlyOwner:Boolean?,val vin:String):Submit(isRegisteredOwner, isOnlyOwner)
        /**
         * Unlike the FromPlateState lookup, state may be null here.
         */
        data class SubmitWithPlateState(override val isRegisteredOwner:Boolean?, override val isOnlyOwner:Boolean?, val plate:String, val state:State?):Submit(isRegisteredOwner,isOnlyOwner)
        data class SubmitWithVehicle(override val isRegisteredOwner:Boolean?, override val isOnlyOwner:Boolean?, ):Submit(isRegisteredOwner,isOnlyOwner)
    }
}
