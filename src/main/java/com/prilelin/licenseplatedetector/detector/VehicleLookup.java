/*
 * Fetches vehicle data for a state and plate from the vehicle service and wraps it in CarDetails
 * with timing. fetchDetails tags the service reply with its arrival time. buildDetails then
 * converts that time, and its distance from a caller-supplied start, into seconds.
 */
package com.prilelin.licenseplatedetector.detector;

import com.prilelin.BlinkerGson;
import com.prilelin.api.models.Vehicle;
import com.prilelin.licenseplatedetector.cloud.CarDetails;
import com.prilelin.licenseplatedetector.cloud.VehicleService;
import com.prilelin.licenseplatedetector.util.ApiUrlProvider;
import com.prilelin.licenseplatedetector.models.LicensePlate;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.Timed;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

class VehicleLookup {
  private final VehicleService vehicleService;

  VehicleLookup(final OkHttpClient okHttpClient, final String environment) {
    final Gson gson = BlinkerGson.getGson();
    vehicleService = new Retrofit.Builder()
        .baseUrl(ApiUrlProvider.INSTANCE.getHostUrl(environment))
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
        .client(okHttpClient).build()
        .create(VehicleService.class);
  }

  public Observable<CarDetails> fetchDetails(final long startTime, final String state, final String plate) {
    // timestamp() records each reply's arrival time in epoch milliseconds, read from the
    // computation scheduler's clock.
    return vehicleService.getVehicle(state, plate).timestamp()
        .map(timed -> buildDetails(startTime, state, plate, timed));
  }

  /**
   * Times become seconds: a start of 1000000 ms and an arrival at 1004500 ms give an elapsed 4.5.
   * The plate object carries only state and number.
   */
  private static CarDetails buildDetails(final long startTime, final String state, final String plate, final Timed<Vehicle> timed) throws Exception {
    return new CarDetails(
        timed.value(),
        timed.time() / 1e3,
        (timed.time() - startTime) / 1e3,
        new LicensePlate(state, plate)
    );
  }
}
