/*
 * Wraps the server's listing endpoints as Retrofit calls. They cover fetching, creating, updating
 * and cancelling listings, uploading and deleting listing images, placing cash or financed offers,
 * and the lienholder and payoff steps. Each method returns an RxJava 1 Observable or Completable,
 * and the request is only sent once it is subscribed to. Completable methods report only success
 * or failure and parse no response body.
 */
package com.prilelin.api.apis;

import com.prilelin.api.models.Image;
import com.prilelin.api.models.ImageType;
import com.prilelin.api.models.Listing;
import com.prilelin.api.requests.AuthorizeRequest;
import com.prilelin.api.requests.listings.CreateCashOfferRequest;
import com.prilelin.api.requests.listings.CreateFinancedOfferRequest;
import com.prilelin.api.requests.listings.CreateListingRequest;
import com.prilelin.api.responses.listing.CreateOfferResponse;
import com.prilelin.api.responses.shop.SimilarListingsResponse;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Completable;
import rx.Observable;

public interface ListingsApi {
    @GET("listings")
    Observable<List<Listing>> getListings();

    /**
     * Shares PUT listings/{id} with markSellerPackageAsReceived, updateListing and
     * updateListingAddress, and only the request body tells them apart. Here the body is an
     * AuthorizeRequest serialized by the configured converter.
     */
    @PUT("listings/{id}")
    Completable agreeToAchTransferSeller(@Path("id") int id, @Body AuthorizeRequest request);

    @FormUrlEncoded
    @PUT("listings/{id}")
    Completable markSellerPackageAsReceived(@Path("id") int id, @Field("seller_package_received") boolean sellerPackageReceived);

    @POST("listings")
    Observable<Listing> postListing(@Body CreateListingRequest request);

    @PUT("listings/{id}")
    Observable<Listing> updateListing(@Path("id") int id, @Body CreateListingRequest request);

    @DELETE("listings/{id}")
    Completable cancelListing(@Path("id") int listingId);

    /**
     * In this multipart upload the file part carries its own headers and name, while type goes
     * through the converter into a part named image_type.
     */
    @Multipart
    @POST("listings/{id}/images")
    Observable<Image> postImageForListing(@Path("id") int id, @Part MultipartBody.Part file, @Part("image_type") ImageType type);

    @DELETE("listings/{id}/images/{imageId}")
    Completable deleteListingImage(@Path("id") int id, @Path("imageId") int imageId);

    /**
     * Uses the same endpoint as createFinancedOffer, and only the body type separates a cash offer
     * from a financed one. Both calls parse a CreateOfferResponse.
     */
    @POST("listings/{id}/offers")
    Observable<CreateOfferResponse> createCashOffer(@Path("id") int id, @Body CreateCashOfferRequest request);

    @POST("listings/{id}/offers")
    Observable<CreateOfferResponse> createFinancedOffer(@Path("id") int id, @Body CreateFinancedOfferRequest request);

    @FormUrlEncoded
    @PUT("listings/{id}")
    Observable<Listing> updateListingAddress(@Path("id") int id, @Field("address_id") int addressId);

    /**
     * All four values go in one form-encoded body, and payoffAmount is sent in its string form.
     */
    @FormUrlEncoded
    @POST("listings/{id}/lienholder")
    Completable submitLienHolderInformation(@Path("id") int id, @Field("name") String lienHolderName, @Field("phone_number") String phoneNumber, @Field("account_number") String accountNumber, @Field("payoff_amount") double payoffAmount);

    /**
     * ssn and co_owner are named parts built from plain strings by the converter, and image is
     * sent as an already assembled part.
     */
    @Multipart
    @POST("listings/{id}/payoff_authorization")
    Completable signPayoffAuthorization(@Path("id") int listingId, @Part("ssn") String ssn, @Part("co_owner") String coOwner, @Part MultipartBody.Part image);

    @GET("listings/{id}")
    Observable<Listing> getListing(@Path("id") int listingId);

    /**
     * perPage is added to the query string as per_page.
     */
    @GET("listings/{id}/recommendations")
    Observable<SimilarListingsResponse> getSimilarListings(@Path("id") int listingId, @Query("per_page") int perPage);
}
