/*
 * Holds a listing's price, headline, seller, vehicle images, fees, timestamps and attached
 * documents, with an optional lien flag and offer, for mapping from JSON with Gson.
 */
package com.prilelin.api.models

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Only thumbnail names its JSON key explicitly, as listing_thumb; other keys follow property names
 * under Gson's naming policy.
 */
data class ListingDocuments(
        val id: Int,
        val askingPrice: Int,
        val headline: String,
        @SerializedName("listing_thumb")
        val thumbnail: String,
        val vehicleId: Int,
        val sellerId: Int,
        val sellerAbbreviatedName: String,
        val vehicleImageFull: String,
        val documentFee: Int,
        val createdAt: Date,
        val updatedAt: Date,
        val hasLien: Boolean? = null,

        val offer: Offer? = null,
        val documents: List<Document>
)
