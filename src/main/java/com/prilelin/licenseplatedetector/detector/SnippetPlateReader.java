/*
 * Feeds plate snippets to a native SimplePlateReader. submitSnippet pushes them into a hot
 * subject, and readings() emits one PlateReaderResult per accepted snippet. Snippets that have an
 * empty image or that arrive before the reader is ready are filtered out. Reading runs on the
 * injected scheduler, keeping only the newest waiting snippet. Latency and read counts are updated
 * per read, reset on each subscription and read back through blocking calls on that scheduler.
 */
package com.prilelin.licenseplatedetector.detector;

import android.util.Log;

import com.prilelin.blinkervision.PlateReaderResult;
import com.prilelin.blinkervision.SimplePlateReader;
import com.prilelin.licenseplatedetector.models.PlateSnippetData;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Timed;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;
import org.reactivestreams.Subscription;

public class SnippetPlateReader {
  private final PublishSubject<PlateSnippetData> snippetSubject = PublishSubject.create();
  private final Scheduler scheduler;
  private SimplePlateReader reader;

  private double averageLatency = 0.0;
  private int readCount = 0;

  public AtomicBoolean ready = new AtomicBoolean(false);

  /**
   * Loads the reader synchronously, so ready is already true when the constructor returns.
   */
  SnippetPlateReader(File modelsDir, Scheduler scheduler) {
    Log.d("PlateReader", "Loading" + modelsDir.getAbsolutePath());
    long startTime = System.currentTimeMillis();
    this.reader = new SimplePlateReader(modelsDir.getAbsolutePath());
    Log.d("PlateReader", "Loaded in " + (System.currentTimeMillis() - startTime) + "ms - " + Thread.currentThread().getId());
    this.ready.set(true);
    this.scheduler = scheduler;
  }

  public void submitSnippet(PlateSnippetData snippetData) {
    snippetSubject.onNext(snippetData);
  }

  /**
   * Both conditions must hold. A zero from either im.width() or im.height() makes the product zero and
   * rejects the snippet.
   */
  private boolean canAccept(PlateSnippetData plateSnippetData) throws Exception {
    return ready.get() && plateSnippetData.im.width() * plateSnippetData.im.height() != 0;
  }

  /**
   * No filter follows the read, so every accepted snippet yields a result. An observeOn buffer of
   * 1 behind LATEST drops older snippets while one is being read.
   */
  public Flowable<PlateReaderResult> readings() {
    return this.snippetSubject
        .filter(this::canAccept)
        .toFlowable(BackpressureStrategy.LATEST)
        .observeOn(scheduler, false, 1)
        .timestamp()
        .map(this::readPlate)
        .doOnSubscribe(this::resetStats);
  }

  private PlateReaderResult readPlate(Timed<PlateSnippetData> snippetData) throws Exception {
    PlateSnippetData snippet = snippetData.value();
    Log.d("PlateReader", "Reading data with id: " + snippet.uuid);
    // Resizes in place to 200 wide by 100 high, so the Mat held by the submitted PlateSnippetData
    // is changed too; the reader then gets a copy of the resized image.
    Imgproc.resize(snippet.im,
        snippet.im,
        new Size(200, 100));
    PlateReaderResult readResult = this.reader.readPlate(snippet.im.clone(), snippet.uuid);
    // smoothed latency in seconds since the snippet was timestamped
    final double timePassed = (System.currentTimeMillis() - snippetData.time()) / 1000.0;
    // Example: a first read taking 0.5 s sets the average to 0.5, and a second taking 0.3 s gives
    // (0.5 + 0.3) / 2 = 0.4.
    this.averageLatency = (this.averageLatency + timePassed) / (this.averageLatency == 0.0 ? 1.0 : 2.0);
    this.readCount += 1;
    return readResult;
  }

  /**
   * Runs on every subscription to readings(), so the stats cover only the most recent subscriber.
   */
  private void resetStats(Subscription subscription) throws Exception {
    this.averageLatency = 0.0;
    this.readCount = 0;
  }

  private Double readAverageLatency() throws Exception {
    return this.averageLatency;
  }

  public double getAverageLatency() {
    return Observable.fromCallable(this::readAverageLatency)
        .subscribeOn(this.scheduler)
        .blockingFirst(0.0);
  }

  private Integer readReadCount() throws Exception {
    return this.readCount;
  }

  public int getReadCount() {
    return Observable.fromCallable(this::readReadCount)
        .subscribeOn(this.scheduler)
        .blockingFirst(0);
  }
}
