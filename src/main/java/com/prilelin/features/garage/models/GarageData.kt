/*
 * Pairs a first-snap flag with the garage list rows, defaulting to false and empty.
 */
package com.prilelin.features.garage.models

data class GarageData(
    val isFirstSnap: Boolean = false,
    val items: List<GarageListItem> = emptyList()
)
