/*
 * Extension helpers on Listing that give its first image path, a draft copy, a copy with a changed
 * favorite flag and a title label.
 */
package com.prilelin.models.image

import com.prilelin.api.models.ImageSize
import com.prilelin.api.models.Listing
import com.prilelin.api.models.ListingDraft
import com.prilelin.util.helpers.VehicleKt

/**
 * Gives null for a null listing or null or empty images; otherwise gives the large-size path of
 * the first image.
 */
fun Listing?.getFirstImagePath() = this?.images?.takeIf { it.isNotEmpty() }?.get(0)?.getImagePath(ImageSize.Large)

fun Listing.toDraft(): ListingDraft {
    // A missing askingPrice falls back to the vehicle's privatePartyValue.
    return ListingDraft(
        id = id,
        vehicle = vehicle,
        askingPrice = askingPrice ?: vehicle.privatePartyValue(),
        description = description,
        webUrl = webUrl,
        images = images,
        documentFee = documentFee,
        estimatedMonthlyPayment = estimatedMonthlyPayment,
        meetupLocation = meetupLocation
    )
}

/**
 * Returns a copy where only the vehicle's favorite flag changes.
 */
fun Listing.withVehicleFlag(flag: Boolean) = copy(
    vehicle = vehicle.copy(
        favorite = flag
    )
)

fun Listing.getVehicleLabel() = VehicleKt.title(vehicle)
