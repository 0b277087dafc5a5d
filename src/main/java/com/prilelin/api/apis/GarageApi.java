/*
 * Retrofit interface for the user's garage: fetching it, adding or deleting a vehicle, uploading a
 * vehicle image, fetching vehicles for several ids, and changing a vehicle's category.
 */
package com.prilelin.api.apis;

import com.prilelin.api.models.Garage;
import com.prilelin.api.models.GarageVehicle;
import com.prilelin.api.requests.garage.AddVehicleRequest;

import io.reactivex.Completable;
import io.reactivex.Single;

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

public interface GarageApi {

  @GET("garage")
  Single<Garage> getGarage();

  /**
   * Adding a vehicle returns the whole updated Garage, not just the new vehicle.
   */
  @POST("garage")
  Single<Garage> addVehicle(@Body AddVehicleRequest body);

  @DELETE("garage/{id}")
  Single<GarageVehicle> deleteVehicle(@Path("id") int id);

  @Multipart
  @POST("garage/{id}/images")
  Completable addImage(@Path("id") int id, @Part MultipartBody.Part image);

  /**
   * The ids arrive as one caller-formatted string that fills a single path segment.
   */
  @GET("vehicles/garage/{ids}")
  Single<Garage> getGarage(@Path("ids") String ids);

  /**
   * category is sent as a form field, and the call reports only success or failure.
   */
  @FormUrlEncoded
  @PUT("garage/{id}")
  Completable updateVehicleCategory(@Path("id") int garageId, @Field("category") String category);

}
