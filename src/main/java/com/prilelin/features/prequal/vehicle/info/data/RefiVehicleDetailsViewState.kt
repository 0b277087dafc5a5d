/*
 * Holds the refinance vehicle-details form's inputs, loading flag and error flags, and turns the
 * current inputs into a submit request.
 */
package com.prilelin.features.prequal.vehicle.info.data

import com.prilelin.api.models.ColorItem
import com.prilelin.api.models.Condition
import com.prilelin.api.models.Transmission
import com.prilelin.models.SpinnerData

/**
 * Condition offers only Good and Fair, with Good passed as the second argument; transmission and
 * color list every enum value with null there, and trim stays null.
 */
data class RefiVehicleDetailsViewState(
        val mileage: String = "",
        val condition: SpinnerData<String> = SpinnerData(listOf(Condition.Good, Condition.Fair).map { it.value },
                Condition.Good.value),
        val transmission: SpinnerData<String> = SpinnerData(Transmission.values().map { it.toString() }, null),
        val trim: SpinnerData<String>? = null,
        val trimOptions: Map<String, Boolean>? = null,
        val color: SpinnerData<String> = SpinnerData(ColorItem.VehicleColor.values().map { it.value }, null),
        val isLoading: Boolean = false,
        val isShowingColorError: Boolean = false,
        val isShowingMileageError: Boolean = false,
        val isShowingVehicleNotQualifiedError: Boolean = false) {

    // Values pass through unchanged, so an absent trim gives a null trim, and each selection
    // arrives as whatever selectedOption holds.
    fun toRequest(): RefiVehicleDetailsRequest = RefiVehicleDetailsRequest.Submit(
                mileage, condition.selectedOption, transmission.selectedOption,
                trim?.selectedOption, color.selectedOption, trimOptions
    )
}
