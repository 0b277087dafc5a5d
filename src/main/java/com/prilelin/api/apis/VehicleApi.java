/*
 * Wraps the server's vehicle endpoints as Retrofit calls. They look up vehicles by VIN, by plate
 * and state, or by id, toggle favorites, report failed lookups, and fetch health reports,
 * ownership checks and updates. The calls use RxJava 1 types: Observable for parsed bodies,
 * Completable where only success matters, and a single Single for the health report.
 */
package com.prilelin.api.apis;

import com.prilelin.api.models.Vehicle;
import com.prilelin.api.requests.vehicle.ReportLookupFailureRequest;
import com.prilelin.api.requests.vehicle.VehicleUpdateRequest;
import com.prilelin.api.responses.CarfaxResponse;
import com.prilelin.api.responses.EmptyResponse;
import com.prilelin.api.responses.VerifyOwnershipResponse;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import rx.Completable;
import rx.Observable;
import rx.Single;

public interface VehicleApi {

    /**
     * Both lookups POST to vehicles with form fields, and the chosen overload decides whether vin
     * or plate with state is sent.
     */
    @FormUrlEncoded
    @POST("vehicles")
    Observable<Vehicle> getVehicle(@Field("vin") String vin);

    @FormUrlEncoded
    @POST("vehicles")
    Observable<Vehicle> getVehicle(@Field("plate") String plate, @Field("state") String state);

    /**
     * A favorite is added with POST and removed with DELETE on the same path, and neither call
     * parses a response body.
     */
    @POST("vehicles/{id}/favorite")
    Completable addFavorite(@Path("id") int id);

    @DELETE("vehicles/{id}/favorite")
    Completable removeFavorite(@Path("id") int id);

    /**
     * The Observable emits one parsed EmptyResponse on success and then completes.
     */
    @POST("vehicles/report_lookup_failure")
    Observable<EmptyResponse> reportLookupFailure(@Body ReportLookupFailureRequest request);

    @GET("vehicles/{id}")
    Observable<Vehicle> getVehicle(@Path("id") int id);

    @GET("vehicles/{id}/health_report")
    Single<CarfaxResponse> getCarfaxUrl(@Path("id") int listingId);

    @GET("vehicles/{id}/verify")
    Observable<VerifyOwnershipResponse> verifyVehicleOwnership(@Path("id") int listingId);

    /**
     * Sends a VehicleUpdateRequest body through the converter and emits the updated Vehicle.
     */
    @PUT("vehicles/{id}")
    Observable<Vehicle> updateVehicle(@Path("id") int vehicleId, @Body VehicleUpdateRequest request);
}
