package com.prilelin.repos.shop

import com.prilelin.api.apis.ShopApi
import com.prilelin.api.requests.shop.ShopSearchRequest
import com.prilelin.api.responses.shop.SearchListingsResponse
import io.reactivex.Single
import javax.inject.Inject

class ShopSearchRepository @Inject constructor(
    private val shopApi: ShopApi
) : ShopSearchRepo {

    /**
     * When searchFilters is null, every filter argument goes out as null, and so does the
     * location.
     */
    override fun searchListings(request: ShopSearchRequest): Single<SearchListingsResponse> =
        with(request) {
            // A null distance counts as 0 here, so a location is still sent when only latLng is
            // set; radius then goes out as null.
            val filters = searchFilters
            // no location is sent when the distance is 1000000 or there is no location
            val shouldSendLocation =
                (filters?.distance ?: 0) != 1000000 && filters?.latLng != null
            // Color names are lowercased and spaces become hyphens, so "Dark Blue" is sent as
            // "dark-blue"; a null color value throws here.
            // ShopApi is Java, so its arguments go by position: the filter[] lists and values
            // (queries, colors, transmission, fuel type, drivetrain, styles), then the search ranges.
            shopApi.getActiveListings(
                perPage,
                page,
                sortMode?.value,
                sortDirection?.value,
                queries,
                filters?.colors?.map { colorName ->
                    colorName.color.value?.toLowerCase()?.replace(' ', '-')!!
                },
                filters?.transmission,
                filters?.fuelType,
                filters?.drivetrain,
                styles,
                filters?.minYear,
                filters?.maxYear,
                filters?.minPrice,
                filters?.maxPrice,
                filters?.minMileage,
                filters?.maxMileage,
                filters?.minSeats,
                filters?.maxSeats,
                if (shouldSendLocation) filters?.distance else null,
                if (shouldSendLocation) filters?.latLng?.latitude else null,
                if (shouldSendLocation) filters?.latLng?.longitude else null,
                searchMode?.value,
                isTop
            )
        }
}
