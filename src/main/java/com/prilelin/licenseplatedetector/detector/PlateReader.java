/*
 * Contract for plate readers: lifecycle calls, frames submitted for scanning, and Observable
 * streams of read plates, errors, and car details for a single image file.
 */
package com.prilelin.licenseplatedetector.detector;

import com.prilelin.licenseplatedetector.cloud.CarDetails;
import com.prilelin.licenseplatedetector.models.LicensePlate;

import io.reactivex.Observable;

import org.opencv.core.Mat;

public interface PlateReader {
  void start();

  void submitFrame(Mat mat);

  void stop();

  void release();

  Observable<LicensePlate> plates();

  Observable<CarDetails> detectFile(String filePath);

  Observable<Throwable> errors();
}
