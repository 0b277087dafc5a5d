/*
 * Holds one immutable snapshot of the vehicle entry screen: entered text, whether it is a plate,
 * chosen state, owner answers, vehicle card, loading flags and a separate flag for each error.
 */
package com.prilelin.features.prequal.vehicle.entry.data

import com.prilelin.api.models.State

data class RefiVehicleViewState(
        val textEntered: String,
        val isShowingInvalidEntryError: Boolean = false,
        val isCurrentTypePlate: Boolean,
        val vehicleCard: RefiVehicleCard? = null,
        val selectedState: State? = null,
        val isShowingStateError: Boolean = false,
        val isRegisteredOwner: Boolean? = null,
        val isShowingRegisteredOwnerError: Boolean = false,
        val isShowingMustBeOwnerError: Boolean = false,
        val isOnlyOwner: Boolean? = null,
        val isShowingOnlyOwnerError: Boolean = false,
        val isShowingVehicleNotFoundError: Boolean = false,
        val isLoading: Boolean = false,
        val isVehicleInFlight: Boolean = false

)
