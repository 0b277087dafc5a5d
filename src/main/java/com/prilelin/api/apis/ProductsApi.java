/*
 * Loads the product list for either an offer or a refi. Both endpoints parse the same
 * GetProductsResponse and differ only in the path prefix.
 */
package com.prilelin.api.apis;

import com.prilelin.api.responses.products.GetProductsResponse;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ProductsApi {

    @GET("products/offers/{offer_id}")
    Single<GetProductsResponse> getProductsForOffer(@Path("offer_id") int offerId);

    @GET("products/refis/{refi_id}")
    Single<GetProductsResponse> getProductsForRefi(@Path("refi_id") int offerId);
}
