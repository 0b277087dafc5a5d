/*
 * Runs a TinyDnnInferenceModel over plate snippets to produce StateDetection values. The model
 * loads asynchronously on the injected scheduler, and until markReady runs, isReady drops every
 * submitted snippet; a load error is only printed and leaves ready false. detections() then infers
 * on the scheduler one snippet at a time, keeping only the newest waiting one. It drops results
 * whose predictions are null and keeps latency and count stats that reset on each subscription.
 */
package com.prilelin.licenseplatedetector.detector;

import android.util.Log;

import com.prilelin.blinkervision.TinyDnnInferenceModel;
import com.prilelin.licenseplatedetector.models.PlateSnippetData;
import com.prilelin.licenseplatedetector.models.StateDetection;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Timed;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

import org.reactivestreams.Subscription;

class StateDetector {
  private final PublishSubject<PlateSnippetData> snippetSubject = PublishSubject.create();
  private final Scheduler scheduler;
  private TinyDnnInferenceModel detector;

  private double averageLatency = 0.0;
  private int detectionCount = 0;

  public AtomicBoolean ready = new AtomicBoolean(false);

  /**
   * Returns before the model is loaded, so callers cannot rely on ready being true afterwards.
   */
  StateDetector(File modelFile, Scheduler scheduler) {
    Log.d("StateDetector", "Loading" + modelFile.getAbsolutePath());
    Observable.fromCallable(() -> this.loadModel(modelFile))
        .subscribeOn(scheduler)
        .subscribe(this::markReady, Throwable::printStackTrace);
    this.scheduler = scheduler;
  }

  private Boolean loadModel(File modelFile) throws Exception {
    long startTime = System.currentTimeMillis();
    this.detector = new TinyDnnInferenceModel(modelFile.getAbsolutePath());
    Log.d("StateDetector", "Loaded in "
        + (System.currentTimeMillis() - startTime) + "ms on thread - "
        + Thread.currentThread().getId());
    return true;
  }

  /**
   * Stores the value loadModel emits, which is always true; a failed load reaches the error
   * handler instead.
   */
  private void markReady(Boolean isReady) throws Exception {
    ready.set(isReady);
  }

  public void submitSnippet(PlateSnippetData snippetData) {
    snippetSubject.onNext(snippetData);
  }

  private boolean isReady(PlateSnippetData plateSnippetData) throws Exception {
    return ready.get();
  }

  /**
   * Each call builds its own chain, so each subscriber runs inference separately, and frames
   * submitted with no subscriber are lost.
   */
  public Flowable<StateDetection> detections() {
    return this.snippetSubject
            .filter(this::isReady)
            .toFlowable(BackpressureStrategy.LATEST)
            .observeOn(scheduler, false, 1)
            .timestamp()
            .map(this::detectState)
            .filter(StateDetector::hasPredictions)
            .doOnSubscribe(this::resetStats);
  }

  private StateDetection detectState(Timed<PlateSnippetData> snippetData) throws Exception {
    PlateSnippetData snippet = snippetData.value();
    Log.d("StateDetector", "Detecting data with id: " + snippet.uuid);
    // Pairs the snippet's uuid with the model output so each result can be matched to the snippet
    // that produced it.
    StateDetection stateDetection = new StateDetection(snippet.uuid, this.detector.run(snippet.im, 5));

    // smoothed latency in seconds since the snippet was timestamped
    final double timePassed = (System.currentTimeMillis() - snippetData.time()) / 1000.0;
    // Example: a previous average of 0.6 and a new sample of 0.2 give (0.6 + 0.2) / 2 = 0.4; the
    // first sample after a reset is stored as is.
    this.averageLatency = (this.averageLatency + timePassed) / (this.averageLatency == 0.0 ? 1.0 : 2.0);
    this.detectionCount += 1;
    return stateDetection;
  }

  /**
   * Filters out null predictions, so downstream never receives a StateDetection without them.
   */
  private static boolean hasPredictions(StateDetection stateDetection) throws Exception {
    return stateDetection.predictions != null;
  }

  private void resetStats(Subscription subscription) throws Exception {
    this.averageLatency = 0.0;
    this.detectionCount = 0;
  }

  private Double readAverageLatency() throws Exception {
    return this.averageLatency;
  }

  /**
   * Blocks the caller until the scheduler runs the read, which is the thread that detectState
   * writes from.
   */
  public double getAverageLatency() {
    return Observable.fromCallable(this::readAverageLatency)
            .subscribeOn(this.scheduler)
            .blockingFirst(0.0);
  }
}
