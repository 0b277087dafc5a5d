package com.prilelin.api.apis;

import arrow.core.Option;

import com.prilelin.api.models.Address;
import com.prilelin.api.models.BuyingPower;
import com.prilelin.api.models.ListingNotification;
import com.prilelin.api.requests.buyingpower.BuyingPowerRequest;
import com.prilelin.api.requests.buyingpower.GenerateCoAppLoanAgreementRequestBody;
import com.prilelin.api.requests.buyingpower.GenerateDocusignSigningUrlRequestBody;
import com.prilelin.api.responses.buyingpower.LoanAgreementResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface BuyingPowerApi {

  /**
   * The GET overload yields an Option of BuyingPower, while the POST overload below sends a
   * request body and yields a plain BuyingPower.
   */
  @GET("loan_applications/buying_power")
  Single<Option<BuyingPower>> getBuyingPower();

  @POST("loan_applications/buying_power")
  Single<BuyingPower> getBuyingPower(@Body BuyingPowerRequest body);

  /**
   * Sent as a form-encoded field, not as JSON.
   */
  @FormUrlEncoded
  @PUT("loan_applications/{id}")
  Single<Address> setPreviousAddress(@Path("id") int id, @Field("previous_address_id") int previousAddressId);

  /**
   * Both generateLoanAgreement overloads POST to the same URL. The co-applicant body form is
   * Completable, and the DocuSign form yields a LoanAgreementResponse.
   */
  @POST("loan_applications/{loan_id}/agreement")
  Completable generateLoanAgreement(@Path("loan_id") int loanId, @Body GenerateCoAppLoanAgreementRequestBody body);

  @GET("users/me/notifications/listing/{listingId}?include_upcoming_todos=true")
  Single<ListingNotification> fetchTodos(@Path("listingId") int listingId);

  @POST("loan_applications/{loan_id}/agreement")
  Single<LoanAgreementResponse> generateLoanAgreement(@Path("loan_id") int loanId, @Body GenerateDocusignSigningUrlRequestBody body);

}
