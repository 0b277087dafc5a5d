/*
 * Contract for running a vehicle listing search, giving one response per request.
 */
package com.prilelin.repos.shop;

import com.prilelin.api.requests.shop.ShopSearchRequest;
import com.prilelin.api.responses.shop.SearchListingsResponse;

import io.reactivex.Single;

public interface ShopSearchRepo {

    /**
     * Search for vehicles.
     */
    Single<SearchListingsResponse> searchListings(ShopSearchRequest request);
}
