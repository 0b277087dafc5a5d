/*
 * Retrofit interface for an offer's final checklist: fetching it, marking one item finished or
 * not, finalizing the sale, fetching the bill of sale as an Image, and uploading a signature
 * image. The offer id always goes in the path.
 */
package com.prilelin.api.apis;

import com.prilelin.api.models.FinalChecklist;
import com.prilelin.api.models.FinalChecklistItem;
import com.prilelin.api.models.Image;
import com.prilelin.api.models.Offer;

import io.reactivex.Completable;
import io.reactivex.Single;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface FinalChecklistApi {

	@GET("offers/{id}/final_checklist_items")
	Single<FinalChecklist> getFinalChecklist(@Path("id") int id);

	/**
	 * finished is sent as a form field, and the item is picked by both the offer id and the item
	 * id.
	 */
	@FormUrlEncoded
	@PUT("offers/{id}/final_checklist_items/{item_id}")
	Single<FinalChecklistItem> updateFinalChecklistItem(@Path("id") int id, @Path("item_id") int itemId, @Field("finished") boolean finished);

	@PUT("offers/{id}/finalize_sales")
	Single<Offer> finalizeSaleForOffer(@Path("id") int id);

	@GET("offers/{id}/bill_of_sale")
	Single<Image> getBillOfSale(@Path("id") int offerId);

	/**
	 * The signature is sent as one multipart part, which the caller builds as a
	 * MultipartBody.Part.
	 */
	@Multipart
	@POST("offers/{id}/bill_of_sale/sign")
	Completable uploadBillOfSaleSignatureImage(@Path("id") int offerId, @Part MultipartBody.Part image);

}
