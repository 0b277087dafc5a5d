/*
 * User actions on the vehicle details screen: field edits, toggling a trim option, pressing next
 * with the typed mileage, dismissing a dialog, and going back.
 */
package com.prilelin.features.prequal.vehicle.info.data

sealed class RefiVehicleDetailsViewIntent {
    data class ConditionChanged(val condition: String) : RefiVehicleDetailsViewIntent()
    data class TrimChanged(val trim: String) : RefiVehicleDetailsViewIntent()
    data class TransmissionChanged(val transmission: String) : RefiVehicleDetailsViewIntent()
    data class ColorChanged(val color: String) : RefiVehicleDetailsViewIntent()
    /**
     * Carries one option name and its new state, the same String-to-Boolean shape as the options
     * map in Submit.
     */
    data class TrimOptionChanged(val option: String, val selected: Boolean) : RefiVehicleDetailsViewIntent()
    data class NextClicked(val mileage: String) : RefiVehicleDetailsViewIntent()
    object DismissDialog : RefiVehicleDetailsViewIntent()
    object BackClicked : RefiVehicleDetailsViewIntent()
}
