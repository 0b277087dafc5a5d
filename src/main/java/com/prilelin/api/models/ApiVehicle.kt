/*
 * Describes a vehicle read from JSON with Gson. Its id, VIN, year, make, model, trims and
 * categories are required, and the remaining details are nullable and default to null.
 */
package com.prilelin.api.models

import com.google.gson.annotations.SerializedName

/**
 * stockPhotos is filled from the JSON key stock_photo_shot_list rather than from its property
 * name. trims and categories have no default, so every construction must pass them.
 */
data class ApiVehicle(
    val id: Int,
    val vin: String,
    val year: Int,
    val make: String,
    val model: String,
    val mileage: Int? = null,
    val condition: Condition? = null,
    val colorExterior: String? = null,
    val colorInterior: String? = null,
    val selectedTrimId: Int? = null,
    val activeListingId: Int? = null,
    val ownedByCurrentUser: Boolean? = null,
    val transactionSupported: Boolean? = null,
    val displayImage: Image? = null,
    val trims: List<Trim>,
    val categories: VehicleCategories,
    val promotions: List<Promotion>? = null,
    val refinanceable: Boolean? = null,
    val activeRefiId: Int? = null,
    @SerializedName("stock_photo_shot_list") val stockPhotos: List<StockPhoto>? = null
)
