/*
 * Reads a plate from an image file through the cloud client, then resolves it to car details. The
 * details come either from the bundled MagicPlate data or from the remote vehicle lookup. Only
 * detectFile produces results; plates() and errors() return streams that never emit.
 */
package com.prilelin.licenseplatedetector.detector;

import android.content.Context;

import com.prilelin.licenseplatedetector.cloud.CarDetails;
import com.prilelin.licenseplatedetector.models.LicensePlate;
import com.prilelin.licenseplatedetector.models.MagicPlate;
import com.prilelin.licenseplatedetector.models.SnippetType;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.io.File;

import okhttp3.OkHttpClient;

import org.opencv.core.Mat;

public class HybridPlateReader implements PlateReader {
  private final VehicleLookup vehicleLookup;
  private final CloudPlateClient cloudClient;
  private MagicPlate localPlates;
  /**
   * Set once at construction, so vehicle lookups measure elapsed time from here rather than from
   * each request.
   */
  private long startTime;

  public HybridPlateReader(final Context context,
                           final String environment,
                           final OkHttpClient defaultHttpClient,
                           final OkHttpClient longTimeoutHttpClient
                          ) {
    localPlates = new MagicPlate(context.getAssets(), environment);
    cloudClient = new CloudPlateClient(defaultHttpClient, environment);
    // Vehicle lookups use the long-timeout client, while plate uploads use the default one.
    vehicleLookup = new VehicleLookup(longTimeoutHttpClient, environment);
    startTime = System.currentTimeMillis();
  }

  @Override
  public void start() {

  }

  @Override
  public void submitFrame(final Mat mat) {

  }

  @Override
  public void stop() {

  }

  @Override
  public void release() {

  }

  @Override
  public Observable<LicensePlate> plates() {
    return Observable.never();
  }

  @Override
  public Observable<CarDetails> detectFile(final String filePath) {
    // Fixed request values: an empty unit id, the uuid "final!", the Final type, and 50, which is
    // recorded as compression 0.5.
    return cloudClient.readPlate("", "final!", SnippetType.Final, new File(filePath), 50)
        .flatMap(this::resolvePlate);
  }

  // Bundled plates are answered locally; any other plate is looked up remotely.
  private ObservableSource resolvePlate(final LicensePlate plate) throws Exception {
    // Both state and plate are required; otherwise the exception below ends the detectFile stream
    // with onError.
    if (plate.plate != null && plate.state != null) {
      if (localPlates.hasPlate(plate.state, plate.plate)) {
        return Observable.just(localPlates.detailsFor(plate.state, plate.plate));
      } else {
        return vehicleLookup.fetchDetails(startTime, plate.state, plate.plate);
      }
    }
    throw new IllegalArgumentException("Plate not recognized");
  }

  @Override
  public Observable<Throwable> errors() {
    return Observable.never();
  }
}
