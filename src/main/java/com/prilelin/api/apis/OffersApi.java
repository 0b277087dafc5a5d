/*
 * Wraps the server's offer endpoints as Retrofit calls. They read an offer and move it through
 * accept, reject, cancel and submit, and they also handle address, ACH, loan and product-option
 * updates. Every call returns an RxJava 2 Single, which emits one parsed result or an error.
 */
package com.prilelin.api.apis;

import com.prilelin.api.models.ACHInfo;
import com.prilelin.api.models.BuyingPower;
import com.prilelin.api.models.Offer;
import com.prilelin.api.models.ProductsAgreementUrl;
import com.prilelin.api.requests.AuthorizeRequest;
import com.prilelin.api.requests.buyingpower.GenerateDocusignSigningUrlRequestBody;
import com.prilelin.api.requests.offer.UpdateOfferWithSelectedProductOptionIdsRequest;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface OffersApi {

    @GET("offers/{id}")
    Single<Offer> getOffer(@Path("id") int id);

    @FormUrlEncoded
    @PUT("offers/{id}")
    Single<Offer> updateOfferAddress(@Path("id") int id, @Field("address_id") int addressId);

    /**
     * Shares PUT offers/{id} with updateOfferAddress and updateOffersWithSelectedProductOptionIds,
     * and only the body differs. Here the body is an AuthorizeRequest.
     */
    @PUT("offers/{id}")
    Single<Offer> agreeToAchTransferCashBuyer(@Path("id") int id, @Body AuthorizeRequest request);

    /**
     * accept, reject, cancel and submit send no body, because the action is named in the path
     * suffix. Each of them returns the updated Offer.
     */
    @PUT("offers/{id}/accept")
    Single<Offer> acceptOffer(@Path("id") int id);

    /**
     * Unlike the other offer actions, this call parses a BuyingPower instead of an Offer.
     */
    @PUT("offers/{id}/accept_loan")
    Single<BuyingPower> agreeToLoan(@Path("id") int id, @Body AuthorizeRequest request);

    @PUT("offers/{id}/reject")
    Single<Offer> rejectOffer(@Path("id") int id);

    @PUT("offers/{id}/cancel")
    Single<Offer> cancelOffer(@Path("id") int id);

    @PUT("offers/{id}/submit")
    Single<Offer> submitOffer(@Path("id") int id);

    @PUT("offers/{id}")
    Single<Offer> updateOffersWithSelectedProductOptionIds(@Path("id") int id, @Body UpdateOfferWithSelectedProductOptionIdsRequest request);

    @GET("offers/{id}/ach_info")
    Single<ACHInfo> getAchInfo(@Path("id") int id);

    /**
     * Sends the request body through the converter and parses a ProductsAgreementUrl instead of an
     * Offer.
     */
    @POST("offers/{id}/products_agreement")
    Single<ProductsAgreementUrl> generateProductsAgreementUrl(@Path("id") int id, @Body GenerateDocusignSigningUrlRequestBody request);
}
