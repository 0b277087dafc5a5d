/*
 * Gson-mapped record of one item needing user attention. The JSON key "section" fills category,
 * and every field except headline and category is nullable.
 */
package com.prilelin.api.models

import com.google.gson.annotations.SerializedName

/**
 * Minimal information about an item that requires user attention.
 */
data class TodoSummary(
        val headline: String,
        @SerializedName("section")
        val category: Category,
        val listingId: Int? = null,
        val refiId: Int? = null,
        val price: Double? = null,
        val thumbnail: String? = null,
        val vehicleImageFull: String? = null,
        val unread: TodoCounts? = null
) {
    enum class Category {
        @SuppressWarnings("unused")
        Unknown,
        @SerializedName("selling")
        Selling,
        @SerializedName("buying")
        Buying,
        @SerializedName("conversing")
        Conversing,
        @SerializedName("refinancing")
        Refinancing
    }
}
