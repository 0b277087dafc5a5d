/*
 * Request for creating a vehicle listing with an asking price and an optional meetup location.
 */
package com.prilelin.api.requests.listings

import com.prilelin.api.models.MeetupLocation
import com.google.gson.annotations.SerializedName

data class CreateListingRequest(
    val vehicleId: Int,
    val askingPrice: Double,
    @SerializedName("financeable") val isFinanceable: Boolean? = null,
    val description: String?,
    val blackbox: String,
    val meetupLocationAttributes: MeetupLocation? = null
)
