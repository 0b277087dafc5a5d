/*
 * Declares the contract for the mileage screen: the view emits submit and mileage-text events, and
 * the view model publishes a ViewState for the view to render.
 */
package com.prilelin.features.vehicle.mileage

import com.prilelin.api.models.Vehicle
import com.prilelin.base.viewmodel.version2.StatefulViewModel
import com.prilelin.base.viewmodel.version2.ViewEventSource

interface ConfirmMileageMVVM {
    interface ViewModel : StatefulViewModel<View, ViewState>
    interface View : ViewEventSource<Event>
    sealed class Event {
        object SubmitClicked : Event()
        class MileageUpdated(val mileage: String) : Event()
    }

    /**
     * Only mileage is required; the defaults describe an idle screen with no error, no dialog, no
     * submit in progress and no vehicle yet.
     */
    data class ViewState(
        val mileage: String,
        val error: String = "",
        val isOwnershipDialogShowing: Boolean = false,
        val isSubmitting: Boolean = false,
        val vehicle: Vehicle? = null
    )
}
