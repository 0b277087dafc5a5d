/*
 * Searches active listings with paging, sorting and filters, and loads listing summaries for a set
 * of ids. Both calls return an RxJava 2 Single.
 */
package com.prilelin.api.apis;

import com.prilelin.api.responses.shop.RecentListingsResponse;
import com.prilelin.api.responses.shop.SearchListingsResponse;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ShopApi {

    /**
     * The parameters use boxed types, so callers can pass null, and Retrofit leaves a null query
     * parameter out of the URL entirely. trims, colors, transmission, tankSize, driveSize and
     * conditions all write to the same filter[] key. A list adds one repeated filter[] entry per
     * element, so two trims, one color and one transmission produce four filter[] values in
     * parameter order.
     */
    @GET("listings/search")
    Single<SearchListingsResponse> getActiveListings(
            @Query("per_page") Integer perPage,
            @Query("page") Integer page,
            @Query("sort") String sort,
            @Query("direction") String sortDirection,
            @Query("filter[]") List<String> trims,
            @Query("filter[]") List<String> colors,
            @Query("filter[]") String transmission,
            @Query("filter[]") String tankSize,
            @Query("filter[]") String driveSize,
            @Query("filter[]") List<String> conditions,
            @Query("search[min_year]") Integer minYear,
            @Query("search[max_year]") Integer maxYear,
            @Query("search[min_price]") Integer minPrice,
            @Query("search[max_price]") Integer maxPrice,
            @Query("search[min_mileage]") Integer minMileage,
            @Query("search[max_mileage]") Integer maxMileage,
            @Query("search[min_seats") Integer minSeats,
            @Query("search[max_seats") Integer maxSeats,
            @Query("search[distance]") Integer distance,
            @Query("search[latitude]") Double latitude,
            @Query("search[longitude]") Double longitude,
            @Query("mode") String mode,
            @Query("search[top]") Boolean top);

    /**
     * ids fills a single path segment, so the caller must already have joined several ids into one
     * string.
     */
    @GET("listings/summaries/{ids}")
    Single<RecentListingsResponse> getListings(@Path("ids") String ids);
}
