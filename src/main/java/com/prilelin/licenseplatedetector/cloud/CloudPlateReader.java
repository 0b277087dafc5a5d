/*
 * Sends plate images to a cloud reader through a Retrofit multipart service built from the base of
 * a given URL, and keeps the results per image uuid. detectPlate claims a uuid in the map before
 * doing any work, then prepares the image as a form part. readFor, hasReadFor and
 * plateReadInFlightFor query that map under its lock, while plateReadsFor gathers lists from the
 * separate public plateReads map under that map's own lock.
 */
package com.prilelin.licenseplatedetector.cloud;

import android.util.Log;

import com.prilelin.BlinkerGson;
import com.prilelin.licenseplatedetector.models.LicensePlate;
import com.google.gson.Gson;

import java.io.File;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.opencv.core.Mat;
import org.opencv.imgcodecs.Imgcodecs;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

// Keeps license plate reads per image uuid, a null entry marking a read still in flight.

public class CloudPlateReader {
    CloudPlateReaderService service;
    String urlPath;
    String urlBase;

    /**
     * Guarded by its own monitor in each accessor.
     */
    Map<String,LicensePlate> uuidToLicensePlateMap = new HashMap<>();
    /**
     * Public, and locked on itself by plateReadsFor; other writers should hold the same lock.
     */
    public Map<String,Vector<LicensePlate>> plateReads = new HashMap<>();

    CloudPlateReaderDelegate delegate = null;

    public CloudPlateReader(URL url, CloudPlateReaderDelegate delegate) {
        urlPath = url.getPath();
        urlBase = url.toString().replace(urlPath, "");

        Gson gson = BlinkerGson.getGson();
        service = new Retrofit.Builder()
                .baseUrl(urlBase)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(CloudPlateReaderService.class);

        this.delegate = delegate;
    }

    /**
     * The method is synchronized on the reader and also locks the map, so the check and the claim
     * below cannot interleave with another detectPlate call.
     */
    public synchronized void detectPlate(String uuid, File image, double timestamp) {
        if (hasReadFor(uuid)) { return; }

        synchronized (uuidToLicensePlateMap) {
            uuidToLicensePlateMap.put(uuid, null);
        }

        System.currentTimeMillis();

        // The image is decoded only to log its size; if OpenCV cannot read the file it returns an
        // empty Mat and the log shows 0x0.
        final Mat decodedImage = Imgcodecs.imread(image.getAbsolutePath());
        Log.d("CarIdentifier", "[CLOUD] [" + uuid + "] Sending " + decodedImage.cols() + "x" + decodedImage.rows() + " " + image.length() + " bytes");
        // Frees the native pixel buffer right away instead of waiting for garbage collection.
        decodedImage.release();
        final RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), image);

        // The form field is named "file" and carries the file's own name.
        final MultipartBody.Part multipart = MultipartBody.Part.createFormData("file", image.getName(), requestBody);
    }

    public boolean plateReadInFlightFor(String uuid) {
        synchronized (uuidToLicensePlateMap) {
            return uuidToLicensePlateMap.containsKey(uuid) && uuidToLicensePlateMap.get(uuid) == null;
        }
    }

    /**
     * Returns null both for unknown uuids and for reads still in flight.
     */
    public LicensePlate readFor(String uuid) {
        synchronized (uuidToLicensePlateMap) {
            return uuidToLicensePlateMap.get(uuid);
        }
    }

    public boolean hasReadFor(String uuid) {
        synchronized (uuidToLicensePlateMap) {
            return uuidToLicensePlateMap.containsKey(uuid);
        }
    }

    /**
     * Results follow the order of the uuids given; uuids with no entry are skipped, an empty array
     * gives an empty list, and a uuid listed twice adds its reads twice.
     */
    public List<LicensePlate> plateReadsFor(String []uuids) {
        List<LicensePlate> reads = new Vector<>();
        synchronized (plateReads) {
            for(String uuid : uuids) {
                if (plateReads.containsKey(uuid)) {
                    reads.addAll(plateReads.get(uuid));
                }
            }
        }
        return reads;
    }

    public interface CloudPlateReaderDelegate {
        void onCloudPlateReadSuccess(String uuid, LicensePlate plate);
        void onCloudPlateReadFailure(String uuid);
    }
}
