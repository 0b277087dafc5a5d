/*
 * Plain data for one listing summary: price, mileage, images, location and optional payment,
 * thumbnail and trim.
 */
package com.prilelin.api.models

data class ShopListing(
    val id: Int,
    val headline: String,
    val askingPrice: Double,
    val estimatedMonthlyPayment: Double? = null,
    val miles: Int,
    val thumbnailUrl: String? = null,
    val images: List<Image>,
    val financeable: Boolean,
    val trim: String? = null,
    val cityState: String
)
