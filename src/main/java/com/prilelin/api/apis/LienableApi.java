/*
 * Retrofit interface for lien data on a lienable object, given by type and id: uploading a typed
 * image, submitting lienholder details, and signing a payoff authorization with an image.
 */
package com.prilelin.api.apis;

import arrow.core.Option;

import com.prilelin.api.models.Image;
import com.prilelin.api.models.ImageType;
import com.prilelin.api.models.LienableType;

import io.reactivex.Completable;
import io.reactivex.Single;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface LienableApi {

	/**
	 * The image goes as a file part, and image_type goes as a separate named part converted from
	 * ImageType.
	 */
	@Multipart
	@POST("{lienableType}/{lienableId}/images")
	Single<Option<Image>> postImageForLienable(@Path("lienableType") LienableType lienableType, @Path("lienableId") int lienableId, @Part MultipartBody.Part image, @Part("image_type") ImageType imageType);

	/**
	 * Lienholder details are sent as form fields, with the payoff amount as a double.
	 */
	@FormUrlEncoded
	@POST("{lienableType}/{id}/lienholder")
	Completable submitLienHolderInformation(@Path("lienableType") LienableType lienableType, @Path("id") int id, @Field("name") String name, @Field("phone_number") String phoneNumber, @Field("account_number") String accountNumber, @Field("payoff_amount") double payoffAmount);

	/**
	 * ssn and co_owner are prebuilt RequestBody parts, sent next to the image part.
	 */
	@Multipart
	@POST("{lienableType}/{lienableId}/payoff_authorization")
	Completable signPayoffAuthorization(@Path("lienableType") LienableType lienableType, @Path("lienableId") int lienableId, @Part("ssn") RequestBody ssn, @Part("co_owner") RequestBody coOwner, @Part MultipartBody.Part image);

}
