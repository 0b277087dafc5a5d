package com.prilelin.models.image

import com.prilelin.api.models.ListingDraft
import com.prilelin.api.requests.listings.CreateListingRequest

/**
 * The body that posts or updates a listing from a draft; blackbox is the device print sent with it.
 */
fun ListingDraft.createListingRequest(blackbox: String) = CreateListingRequest(
    vehicleId = vehicle.id,
    askingPrice = askingPrice,
    description = description,
    blackbox = blackbox,
    meetupLocationAttributes = meetupLocation
)
