/*
 * Declares a Retrofit form-encoded POST to the vehicles path that sends state and plate fields and
 * emits a vehicle record.
 */
package com.prilelin.licenseplatedetector.cloud;

import com.prilelin.api.models.Vehicle;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface VehicleService {
  @FormUrlEncoded
  @POST("vehicles")
  Observable<Vehicle> getVehicle(
      @Field("state") String state,
      @Field("plate") String plate
  );
}
