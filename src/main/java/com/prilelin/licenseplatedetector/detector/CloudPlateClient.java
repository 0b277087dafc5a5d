/*
 * Uploads a car photo to the plate-reading web service and turns the reply into a LicensePlate.
 * The constructor builds the Retrofit service once. Each readPlate call logs the image size and
 * wraps the file as a multipart JPEG part. It then maps the service reply through toLicensePlate,
 * which stamps it with timing, compression and the caller's request details.
 */
package com.prilelin.licenseplatedetector.detector;

import android.util.Log;

import com.prilelin.licenseplatedetector.cloud.CloudPlateReaderService;
import com.prilelin.licenseplatedetector.util.ApiUrlProvider;
import com.prilelin.licenseplatedetector.models.LicensePlate;
import com.prilelin.licenseplatedetector.models.PlateDetectionResponse;
import com.prilelin.licenseplatedetector.models.SnippetType;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import org.opencv.core.Mat;
import org.opencv.imgcodecs.Imgcodecs;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

class CloudPlateClient {
  private final CloudPlateReaderService cloudService;

  /**
   * The adapter factory subscribes each call on the io scheduler, so network work leaves the
   * calling thread.
   */
  CloudPlateClient(final OkHttpClient okHttpClient, final String environment) {
    cloudService = new Retrofit.Builder()
        .baseUrl(ApiUrlProvider.INSTANCE.getBaseUrl(environment))
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
        .client(okHttpClient).build()
        .create(CloudPlateReaderService.class);
  }

  public Observable<LicensePlate> readPlate(String unitId, String uuid, final SnippetType uploadType, final File carImage, final double compressionPercent) {
    // This is captured when readPlate is called, not when the stream is subscribed, so a late
    // subscription adds its delay to timeInterval.
    long startTime = System.currentTimeMillis();

    final Mat matOriginal = Imgcodecs.imread(carImage.getAbsolutePath());
    Log.d("CloudPlateReader", "[CLOUD] [" + uuid + "] Sending " + matOriginal.cols() + "x" + matOriginal.rows() + " " + carImage.length() + " bytes");
    // The decoded Mat serves only the log line above; releasing it frees its native memory at
    // once.
    matOriginal.release();

    // The file is sent byte for byte as it is; compressionPercent is only recorded on the result.
    final RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), carImage);
    final MultipartBody.Part body = MultipartBody.Part.createFormData("image", carImage.getName(), requestFile);

    return cloudService.detectPlate(unitId, uuid, uploadType, body)
            .map((p) -> toLicensePlate(startTime, compressionPercent, uuid, uploadType, p));
  }

  private static LicensePlate toLicensePlate(final long startTime, final double compressionPercent, final String uuid, final SnippetType plateType, final PlateDetectionResponse p) throws Exception {
    LicensePlate licensePlate = new LicensePlate(p.vehicle.state, p.vehicle.plate);
    licensePlate.timeStamp = (System.currentTimeMillis()) / 1e3;
    // Seconds from the readPlate call to the mapped reply, upload included; for example, 1500 ms
    // gives 1.5.
    licensePlate.timeInterval = (System.currentTimeMillis() - startTime) / 1e3;
    // Stored as a fraction, so 50 becomes 0.5.
    licensePlate.compression = compressionPercent / 100;
    licensePlate.id = p.id;
    licensePlate.uuid = uuid;
    licensePlate.plateType = plateType;
    Log.d("CloudPlateReader", "Plate read: " + licensePlate.state + licensePlate.plate);
    return licensePlate;
  }
}
