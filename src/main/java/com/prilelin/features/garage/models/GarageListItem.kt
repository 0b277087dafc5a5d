/*
 * Models garage list rows as a sealed set, so a when over them can cover every case: header rows
 * with an id and title, and vehicle rows.
 */
package com.prilelin.features.garage.models

import com.prilelin.api.models.GarageVehicle

sealed class GarageListItem {

    data class Header(
        val id: Long,
        val title: String
    ) : GarageListItem()

    /**
     * Every field has a default, so a Vehicle can be built with no arguments.
     */
    data class Vehicle(
        val vehicleId: Int = 0,
        val listingId: Int? = null,
        val refiId: Int? = null,
        val yearMakeModel: String = "2017 Make Model",
        val series: String? = null,
        val price: String = "$10,000",
        val imageUrl: String? = null,
        val category: GarageVehicle.Category = GarageVehicle.Category.Buying,
        val mileage: String = "10.0K mi",
        val refinanceable: Boolean = false
    ) : GarageListItem()
}
