package com.prilelin.models.shop

import com.prilelin.api.models.ShopListing
import com.prilelin.api.models.SimilarListing

/**
 * A similar listing carries no images, location or financing flag: those stay empty, and it counts
 * as financeable when it has an estimated monthly payment.
 */
fun SimilarListing.toShopListing() = ShopListing(
    id = id,
    headline = headline,
    askingPrice = askingPrice,
    estimatedMonthlyPayment = estimatedMonthlyPayment,
    miles = miles,
    thumbnailUrl = thumbnailUrl,
    images = emptyList(),
    financeable = estimatedMonthlyPayment != null,
    trim = trim,
    cityState = ""
)
