/*
 * Asks the offer engine for payment choices on a listing. Each call is a one-shot RxJava 2 Single,
 * and every input travels in the query string.
 */
package com.prilelin.api.apis;

import com.prilelin.api.models.DownPaymentOptions;
import com.prilelin.api.models.MonthlyPaymentOptions;
import com.prilelin.api.models.OfferOptions;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface OfferEngineApi {

    @GET("offer_engine/down_payment_options")
    Single<DownPaymentOptions> getDownPaymentOptions(@Query("listing_id") int listingId, @Query("offer_amount") double offerAmount);

    /**
     * Adds down_amount to the two parameters that getDownPaymentOptions sends. Doubles are sent in
     * their string form, for example 5000.0.
     */
    @GET("offer_engine/monthly_payment_options")
    Single<MonthlyPaymentOptions> getMonthlyPaymentOptions(@Query("listing_id") int listingId, @Query("offer_amount") double offerAmount, @Query("down_amount") double downAmount);

    @GET("offer_engine/offer_options")
    Single<OfferOptions> getOfferOptions(@Query("listing_id") int listingId);

}
