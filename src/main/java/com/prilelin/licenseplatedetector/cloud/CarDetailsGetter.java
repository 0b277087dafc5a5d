/*
 * Tracks look-ups of vehicle details by plate state and number, and builds a Retrofit vehicle
 * service from the base of a given URL. A shared map keyed by state plus plate records each
 * look-up: a key holding null means the look-up is in flight, and a key holding details means it
 * is done. getDetails claims a key before any work, so repeated calls for the same plate return
 * early, and the query methods read the same map under its lock.
 */
package com.prilelin.licenseplatedetector.cloud;

import com.prilelin.BlinkerGson;
import com.prilelin.licenseplatedetector.models.CarReadError;
import com.google.gson.Gson;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CarDetailsGetter {
  VehicleService service;
  String urlPath;
  String urlBase;

  Map<String,CarDetails> statePlateToDetailsMap = new HashMap<String,CarDetails>();
  CarDetailsGetterDelegate delegate = null;

  public CarDetailsGetter(URL url, CarDetailsGetterDelegate delegate) {
    urlPath = url.getPath();
    // The base is the URL text with its path removed, so a URL whose path is /v1 keeps only the
    // scheme, host and port before it.
    urlBase = url.toString().replace(urlPath, "");

    Gson gson = BlinkerGson.getGson();
    service = new Retrofit.Builder()
        .baseUrl(urlBase)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
        .create(VehicleService.class);

    this.delegate = delegate;
  }

  public synchronized void getDetails(String state, String plate) {
    // The key is the two strings joined with no separator, so state "CA" and plate "123" give
    // "CA123".
    String statePlate = state + plate;
    // Any existing key, whether in flight or finished, stops a second request for the same plate.
    if (hasDetailsFor(statePlate)) { return; }

    System.currentTimeMillis();
    // A null entry marks the request as in flight
    synchronized (statePlateToDetailsMap) {
      statePlateToDetailsMap.put(statePlate, null);
    }

    Map<String,String> params = new HashMap<String,String>();
    params.put("state", state);
    params.put("plate", plate);
  }

  private void putEmptyDetailsMap(String state, String plate) {
    synchronized (statePlateToDetailsMap) {
      statePlateToDetailsMap.put(state + plate, null);
    }
  }

  /**
   * True only when the key exists and its value is still null.
   */
  public boolean detailsInFlightFor(String statePlate) {
    synchronized (statePlateToDetailsMap) {
      return statePlateToDetailsMap.containsKey(statePlate) && statePlateToDetailsMap.get(statePlate) == null;
    }
  }

  /**
   * Returns null both for unknown keys and for in-flight ones; use hasDetailsFor or
   * detailsInFlightFor to tell them apart.
   */
  public CarDetails detailsFor(String statePlate) {
    synchronized (statePlateToDetailsMap) {
      return statePlateToDetailsMap.get(statePlate);
    }
  }

  public boolean hasDetailsFor(String statePlate) {
    synchronized (statePlateToDetailsMap) {
      return statePlateToDetailsMap.containsKey(statePlate);
    }
  }

  /**
   * Callbacks for the three outcomes of a look-up, each given the state-plus-plate key.
   */
  public interface CarDetailsGetterDelegate {
    void onGetCarDetailsNetworkError(String statePlate);
    void onGetCarDetailsSuccess(String statePlate, CarDetails carDetails);
    void onGetCarDetailsFailure(String statePlate, CarReadError carReadError);
  }
}
