/*
 * Groups two document lists, which Gson fills from the JSON keys "listings" and "refis".
 */
package com.prilelin.api.models

import com.google.gson.annotations.SerializedName

data class GloveBoxDocuments(
        @SerializedName("listings")
        val listingDocuments: List<ListingDocuments>,

        @SerializedName("refis")
        val refiDocuments: List<RefiDocuments>
)
