/*
 * Holds the state for the mileage-confirmation screen. It starts from the vehicle's formatted
 * mileage, and view events either reformat the typed text or start a submit. A submit verifies
 * ownership, then saves a copy of the vehicle with the parsed mileage, recording progress, the
 * result or an error in currentState.
 */
package com.prilelin.features.vehicle.mileage

import com.prilelin.api.models.Vehicle
import com.prilelin.base.viewmodel.version2.LifecycleEvent
import com.prilelin.base.viewmodel.version2.RxViewModel2
import com.prilelin.domain.managers.vehicle.VehicleManager
import com.prilelin.domain.managers.vehicle.VehicleUpdater
import com.prilelin.util.NumberFormatter

/**
 * Requires vehicle.mileage to be non-null, or construction throws.
 */
class ViewModel(
    private val vehicle: Vehicle,
    private val vehicleManager: VehicleUpdater,
    private val vehicleActions: VehicleManager
) : RxViewModel2<ConfirmMileageMVVM.View, ConfirmMileageMVVM.ViewState>(
    currentState = ConfirmMileageMVVM.ViewState(
        mileage = NumberFormatter.formatNumber(vehicle.mileage!!)
    )
), ConfirmMileageMVVM.ViewModel {

    override fun attach(view: ConfirmMileageMVVM.View) {
        super.attach(view)
        // Events are handled only while bound to the lifecycle. A stream error is printed and ends
        // event handling.
        view.events
            .compose(bindToLifecycle())
            .subscribe({ event ->
                onViewEvent(event)
            }, { it.printStackTrace() })
    }

    private fun onViewEvent(event: ConfirmMileageMVVM.Event) {
        when (event) {
            is ConfirmMileageMVVM.Event.MileageUpdated -> {
                // Text that fails to parse, such as "12a" or a value beyond Int range, is ignored
                // and the previous state stays. Text like "12345" is stored reformatted.
                runCatching { toIntValue(event.mileage) }.getOrNull()?.let { value ->
                    currentState = currentState.copy(
                        mileage = NumberFormatter.formatNumber(value)
                    )
                }
            }
            is ConfirmMileageMVVM.Event.SubmitClicked -> submitMileage()
        }
    }

    private fun submitMileage() {
        if (currentState.mileage.isNotEmpty() && currentState.mileage != "0") {
            // A pending submit blocks another one, so repeated clicks do nothing until
            // isSubmitting is cleared.
            if (!currentState.isSubmitting) {
                val updatedVehicle = vehicle.copy(
                    mileage = toIntValue(currentState.mileage)
                )
                // Ownership has to be verified before the new mileage is saved
                vehicleActions.verifyOwnership(updatedVehicle.id)
                    .flatMap {
                        // Runs only after verifyOwnership emits; a verification error skips the
                        // update and goes to the error handler.
                        vehicleManager.update(updatedVehicle, false)
                    }
                    .doOnSubscribe {
                        currentState = currentState.copy(
                            isSubmitting = true
                        )
                    }
                    .compose(bindUntilEvent(LifecycleEvent.Dispose))
                    .subscribe({ newVehicle ->
                        currentState = currentState.copy(
                            isSubmitting = false,
                            vehicle = newVehicle
                        )
                    }, { throwable ->
                        val isUnsuccessfulVerify =
                            throwable.message == "This user is not the registered owner of this vehicle."

                        // Every failure sets the same error text. The ownership dialog flag is set
                        // only when the message matches exactly.
                        currentState = currentState.copy(
                            error = "Uh oh, something went wrong",
                            isOwnershipDialogShowing = isUnsuccessfulVerify,
                            isSubmitting = false
                        )
                    })
            }
        } else {
            currentState = currentState.copy(
                error = "You must enter a mileage greater than 0"
            )
        }
    }

    /**
     * Strips commas and parses, so "1,234" gives 1234 and empty text gives 0. Other non-digits
     * throw NumberFormatException.
     */
    private fun toIntValue(mileage: String) = mileage.replace(",", "").takeIf { it.isNotEmpty() }?.toInt() ?: 0
}
