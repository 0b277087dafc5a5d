/*
 * Holds a shop search query whose fields all default to null, so callers set only the criteria
 * they need, and makes it Parcelable through PaperParcelShopSearchRequest; four shared presets
 * cover common searches.
 */
package com.prilelin.api.requests.shop

import android.os.Parcel
import android.os.Parcelable
import com.prilelin.api.models.SearchFilters
import com.prilelin.api.models.SortDirection
import com.prilelin.api.models.SortMode
import paperparcel.PaperParcel

@PaperParcel
data class ShopSearchRequest(
    val perPage: Int? = null,
    val page: Int? = null,
    val sortMode: SortMode? = null,
    val sortDirection: SortDirection? = null,
    val queries: List<String>? = null,
    val styles: List<String>? = null,
    val searchFilters: SearchFilters? = null,
    val searchMode: SearchMode? = null,
    val isTop: Boolean? = null
) : Parcelable {

    /**
     * Each mode carries a lowercase string in value, separate from the constant's own name.
     */
    enum class SearchMode(val value: String) {
        Totals("totals"),
        Ranges("ranges"),
        Facets("facets")
    }

    override fun describeContents(): Int = 0

    /**
     * Writing delegates to PaperParcelShopSearchRequest, and CREATOR below reads through the same
     * helper, keeping both sides paired.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = PaperParcelShopSearchRequest.writeToParcel(this, dest, flags)

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ShopSearchRequest> = PaperParcelShopSearchRequest.CREATOR

        // Presets are shared immutable instances, so callers can derive variants with copy()
        // without altering them.
        @JvmField
        val TopPicksRequest = ShopSearchRequest(
            isTop = true
        )

        @JvmField
        val JustAddedRequest = ShopSearchRequest(
            sortMode = SortMode.DateListed,
            sortDirection = SortDirection.Descending
        )

        // Differs from TopPicksRequest only by requesting Facets mode.
        @JvmField
        val BrandsRequest = ShopSearchRequest(
            isTop = true,
            searchMode = SearchMode.Facets
        )

        @JvmField
        val StylesRequest = ShopSearchRequest(
            searchMode = SearchMode.Facets
        )
    }
}
