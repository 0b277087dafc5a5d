/*
 * Runs the blinkervision MftDetector on camera frames in a reactive pipeline. Callers push Mat
 * frames through submitFrame, and detections() turns them into a Flowable of PlateDetection that
 * carries the first hit of each frame with at least one result. Detection runs on the injected
 * scheduler one frame at a time, and newer frames replace any waiting one. A latency figure and a
 * frame count are kept per subscription and read back through blocking calls on that same
 * scheduler.
 */
package com.prilelin.licenseplatedetector.detector;

import android.util.Log;

import com.prilelin.blinkervision.DetectorData;
import com.prilelin.blinkervision.DetectorDataVector;
import com.prilelin.blinkervision.StringVector;
import com.prilelin.licenseplatedetector.models.PlateDetection;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Timed;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicBoolean;

import org.opencv.core.Mat;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscription;

public class MftDetector {
  /**
   * Hot subject: frames pushed while nothing subscribes to detections() are lost.
   */
  private final PublishSubject<Mat> detectionSubject = PublishSubject.create();
  private final Scheduler scheduler;
  private com.prilelin.blinkervision.MftDetector detector;

  private double averageLatency = 0.0;
  private int detectionCount = 0;

  /**
   * Public and mutable; while false, isReady drops every submitted frame.
   */
  public AtomicBoolean ready = new AtomicBoolean(false);

  /**
   * Loads the native model synchronously on the calling thread, so construction blocks for the
   * load time logged below.
   */
  MftDetector(File modelsDir, Scheduler scheduler) {
    Log.d("MftDetector", "Loading" + modelsDir.getAbsolutePath());
    long startTime = System.currentTimeMillis();
    String tagModelDirectory = modelsDir.getAbsolutePath();
    this.detector =
        new com.prilelin.blinkervision.MftDetector(tagModelDirectory);
    Log.d(
        "MftDetector",
        "Loaded in "
            + (System.currentTimeMillis() - startTime)
            + "ms - "
            + Thread.currentThread().getId());
    this.ready.set(true);
    this.scheduler = scheduler;
  }

  public void submitFrame(Mat frame) {
    detectionSubject.onNext(frame);
  }

  /**
   * Each call builds a separate chain, so every subscriber runs its own detection on each frame.
   * LATEST upstream plus an observeOn buffer of 1 keeps at most one waiting frame, and concatMap
   * finishes one detection before the next starts.
   */
  public Flowable<PlateDetection> detections() {
    return this.detectionSubject
        .filter(this::isReady)
        .toFlowable(BackpressureStrategy.LATEST)
        .observeOn(scheduler, false, 1)
        .timestamp()
        .concatMap(this::detectDeferred)
        .filter(MftDetector::hasDetections)
        .onBackpressureLatest()
        .map(MftDetector::toPlateDetection)
        .doOnSubscribe(this::resetStats);
  }

  private boolean isReady(Mat image) throws Exception {
    return ready.get();
  }

  private Publisher<DetectorDataVector> detectDeferred(Timed<Mat> imageData) throws Exception {
    return Flowable.fromCallable(() -> runDetection(imageData));
  }

  private DetectorDataVector runDetection(Timed<Mat> imageData) throws Exception {
    final DetectorDataVector detections = this.detector.detect(imageData.value());
    // smoothed latency in seconds since the frame was timestamped
    final double timePassed = (System.currentTimeMillis() - imageData.time()) / 1000.0;
    // Example: with averageLatency 0.4 and timePassed 0.2 the result is (0.4 + 0.2) / 2 = 0.3;
    // while the average is exactly 0.0 the new sample replaces it.
    this.averageLatency = (this.averageLatency + timePassed) / (this.averageLatency == 0.0 ? 1.0 : 2.0);
    this.detectionCount += 1;
    return detections;
  }

  private static boolean hasDetections(DetectorDataVector detector) throws Exception {
    return detector.size() > 0L;
  }

  /**
   * Keeps only the first entry and drops the rest; hasDetections upstream makes the vector
   * non-empty, so get(0) is in range.
   */
  private static PlateDetection toPlateDetection(DetectorDataVector dataVector) throws Exception {
    final DetectorData data = dataVector.get(0);
    Log.d("MftDetector", "detection occurred. Uuid: " + data.getUuid() + " confidence: " + data.getConfidence());
    return new PlateDetection(data);
  }

  private void resetStats(Subscription subscription) throws Exception {
    this.averageLatency = 0.0;
    this.detectionCount = 0;
  }

  /**
   * Blocks the caller until the scheduler has run loadLabels, so the tracked uuids are read on the
   * scheduler that detection uses.
   */
  public List<String> getLabels() {
    return Observable.fromCallable(this::loadLabels)
        .subscribeOn(scheduler)
        .blockingFirst();
  }

  /**
   * Copies each native string into a raw Vector, which getLabels returns as its List<String>.
   */
  private Vector loadLabels() throws Exception {
    StringVector labelVector = this.detector.getCurrentlyTrackedUuids();
    Vector labels = new Vector();
    for (int i = 0; i < labelVector.size(); i++) {
      labels.add(labelVector.get(i));
    }
    return labels;
  }

  private Double readAverageLatency() throws Exception {
    return this.averageLatency;
  }

  /**
   * Reads the field on the scheduler that runDetection writes it from, blocking until that read
   * has run.
   */
  public double getAverageLatency() {
    return Observable.fromCallable(this::readAverageLatency)
        .subscribeOn(this.scheduler)
        .blockingFirst(0.0);
  }

  private Integer readDetectionCount() throws Exception {
    return this.detectionCount;
  }

  public int getDetectionCount() {
    return Observable.fromCallable(this::readDetectionCount)
        .subscribeOn(this.scheduler)
        .blockingFirst(0);
  }
}
