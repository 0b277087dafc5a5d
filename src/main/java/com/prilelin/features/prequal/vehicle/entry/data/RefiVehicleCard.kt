/*
 * Holds a headline and a clearEnabled flag that defaults to true.
 */
package com.prilelin.features.prequal.vehicle.entry.data

data class RefiVehicleCard(val headline: String, val clearEnabled: Boolean = true)
