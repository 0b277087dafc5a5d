/*
 * Coordinates a license-plate capture session. Camera frames go to a plate detector. Each detected
 * region goes to on-device OCR and state classifiers and also, as a JPEG snippet, to a cloud plate
 * reader. Plate text becomes vehicle details through a bundled table, a per-session cache or a
 * cloud lookup. Detector callbacks and cloud results are observed on one single-thread scheduler,
 * so the handlers that update the shared maps, histograms and request slots run one at a time. A
 * behavior subject of session states drives everything: start() begins detection once models have
 * loaded, stop() or disposing the final result ends the session's streams, and release() ends the
 * rest.
 */
package com.prilelin.licenseplatedetector.detector;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import com.prilelin.BlinkerGson;
import com.prilelin.blinkervision.PlateReaderResult;
import com.prilelin.blinkervision.Prediction;
import com.prilelin.blinkervision.Rect;
import com.prilelin.licenseplatedetector.cloud.CaptureSessionMetricsService;
import com.prilelin.licenseplatedetector.cloud.CarDetails;
import com.prilelin.licenseplatedetector.metrics.CaptureSessionMetrics;
import com.prilelin.licenseplatedetector.metrics.Consumer;
import com.prilelin.licenseplatedetector.metrics.Device;
import com.prilelin.licenseplatedetector.models.LicensePlate;
import com.prilelin.licenseplatedetector.models.MagicPlate;
import com.prilelin.licenseplatedetector.models.PlateDetection;
import com.prilelin.licenseplatedetector.models.PlateSnippetData;
import com.prilelin.licenseplatedetector.models.SnippetType;
import com.prilelin.licenseplatedetector.models.StateDetection;
import com.prilelin.licenseplatedetector.models.UuidTextHistogram;
import com.prilelin.licenseplatedetector.util.ApiUrlProvider;
import com.prilelin.licenseplatedetector.util.AssetUtils;
import com.prilelin.licenseplatedetector.util.TempFileUtils;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.OutsideLifecycleException;
import com.trello.rxlifecycle2.RxLifecycle;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class CarIdentifier implements PlateReader {

  /**
   * Identifies the capture session in cloud requests and metrics; every resetSession replaces it
   * with a fresh lowercase random UUID.
   */
  private String sessionUuid = UUID.randomUUID().toString().toLowerCase();
  /**
   * Both times are epoch milliseconds; postMetrics divides them by 1000, and finalAttemptMillis
   * stays 0 until detectFile runs in this session.
   */
  private long startTimeMillis;
  private long finalAttemptMillis;

  private final VehicleLookup cloudLookup;
  private final CaptureSessionMetricsService metricsService;
  private final Consumer metricsConsumer;

  private StateDetector stateDetector;
  private MftDetector plateDetector;
  private SnippetPlateReader plateReader;

  private Device device = new Device();
  private UuidTextHistogram plateHistogram = new UuidTextHistogram();
  private UuidTextHistogram stateHistogram = new UuidTextHistogram();

  /**
   * Cloud readings per detection uuid, in arrival order. Keys ending in "*" hold readings of the
   * full frame, and "final!" holds the detectFile reading.
   */
  private final Map<String, List<LicensePlate>> platesByUuid = new HashMap<>();
  /**
   * Vehicle details keyed by state text followed by plate text; onDetailsFound fills it and
   * findDetails consults it after the bundled table.
   */
  private final Map<String, CarDetails> detailsByText = new HashMap<>();
  /**
   * Uuids with a cloud read pending or done this session, so a detection's snippet is not sent
   * twice; entries are removed on success or error so a later sighting may retry.
   */
  private final List<String> attemptedUuids = new ArrayList<>();

  private final PublishSubject<Rect> rectSubject = PublishSubject.create();
  private final PublishSubject<CarDetails> detailsSubject = PublishSubject.create();
  private final PublishSubject<Mat> regionSubject = PublishSubject.create();
  private final PublishSubject<LicensePlate> plateSubject = PublishSubject.create();
  /**
   * Because this is a behavior subject, bindToLifecycle sees the state current at bind time, and
   * that state decides when each bound stream ends.
   */
  private final BehaviorSubject<SessionState> lifecycleSubject = BehaviorSubject.create();
  /**
   * Emits true once native libraries and models are loaded; startDetection waits on it so the
   * detectors are never used before they are constructed.
   */
  private final BehaviorSubject<Boolean> sessionStartSubject = BehaviorSubject.create();
  private final PublishSubject<Throwable> errorSubject = PublishSubject.create();
  /**
   * Delivers the one final vehicle to detectFile callers; resetSession replaces it so a new
   * session does not replay the previous vehicle.
   */
  private BehaviorSubject<CarDetails> finalDetailsSubject = BehaviorSubject.create();

  private final Scheduler detectScheduler;
  private final Scheduler snippetScheduler;

  /**
   * Each request slot starts disposed, and the code treats a disposed slot as idle; this is how
   * onPlateDetected and onPlateRead keep at most one request of each kind running.
   */
  private Disposable snippetDisposable = Disposables.disposed();
  private Disposable textLookupDisposable = Disposables.disposed();
  private Disposable finalDisposable = Disposables.disposed();
  private Disposable plateLookupDisposable = Disposables.disposed();

  /**
   * Uuid that the final result is tied to. detectFile sets it while scanning labels, and
   * onDetailsFound compares against it to decide whether a lookup completes the session.
   */
  private String currentUuid = "";

  private Comparator<LicensePlate> plateComparator = CarIdentifier::comparePlates;
  private Function<SessionState, SessionState> lifecycleMapper = CarIdentifier::mapLifecycle;
  private MagicPlate magicPlate;

  private File cacheDir;
  /**
   * lowMemory holds when the app's memory class is under 128 MB, and skipFrame then alternates so
   * that only every other frame reaches the detector.
   */
  private boolean lowMemory = false;
  private boolean skipFrame = false;
  private final CloudPlateClient snippetSender;

  public CarIdentifier(Context context, String base, OkHttpClient cloudHttpClient, OkHttpClient lookupHttpClient, Consumer metricsConsumer) {
    AssetManager assets = context.getAssets();
    File cache = context.getCacheDir();
    TempFileUtils.clearTempFiles(cache);
    magicPlate = new MagicPlate(assets, base);
    cacheDir = new File(cache.getAbsolutePath() + "/");
    final String path = cacheDir.getAbsolutePath() + "/";
    ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    // getMemoryClass reports megabytes, so a 96 MB class sets lowMemory and a 256 MB class does
    // not.
    lowMemory = activityManager.getMemoryClass() < 128;

    // Detection and snippet handling share one single-thread executor, so a detector callback and
    // a cloud result are never handled at the same time.
    detectScheduler = Schedulers.from(Executors.newSingleThreadExecutor());
    snippetScheduler = detectScheduler;

    // CREATED is emitted before any bindToLifecycle call, so the model-loading and session
    // subscriptions below last until DESTROYED rather than ending with a session.
    lifecycleSubject.onNext(SessionState.CREATED);

    // load models on a background thread, then create detectors
    Log.d("CarIdentifier", "About to load libs, currently on thread - " + Thread.currentThread().getId());
    // Models load on an io thread and the result is observed on the detect scheduler; a loading
    // failure goes to the public error stream.
    Observable.fromCallable(() -> loadModels(assets, path))
        .subscribeOn(Schedulers.io())
        .observeOn(detectScheduler)
        .compose(bindToLifecycle())
        .subscribe(this::onLibrariesLoaded, errorSubject::onNext);

    snippetSender = new CloudPlateClient(cloudHttpClient, base);
    cloudLookup = new VehicleLookup(lookupHttpClient, base);
    // Metrics are posted through a Retrofit service that shares the cloud HTTP client, and its
    // calls run on io threads.
    metricsService = new Retrofit.Builder().baseUrl(ApiUrlProvider.INSTANCE.getBaseUrl(base))
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
        .client(cloudHttpClient)
        .build()
        .create(CaptureSessionMetricsService.class);

    this.metricsConsumer = metricsConsumer;

    // Runs after CREATED has been emitted, so this subscription is bound until release() and
    // reacts to every later session start.
    resetSubscriptions();
  }

  /**
   * Copies the bundled assets into the cache directory before anything else, because each detector
   * is built from a model file under that path. Every detector gets its own single-thread
   * executor. The true result only gives fromCallable a value to emit.
   */
  private Boolean loadModels(AssetManager assets, String path) throws Exception {
    Log.d("CarIdentifier", "Loading libs on thread - " + Thread.currentThread().getId());
    AssetUtils.copyAssets(assets, path);
    // StateDetector is built after blinkervision is loaded and before opencv_java3; the plate
    // detector and OCR reader are built after both libraries are loaded.
    System.loadLibrary("blinkervision");
    stateDetector = new StateDetector(new File(path + "classifiers/State_LeNet*_newState_crop_A_60x32_Min200Max3000.tinydnn"), Schedulers.from(Executors.newSingleThreadExecutor()));
    System.loadLibrary("opencv_java3");
    System.runFinalization();
    Log.d("CarIdentifier", "Done Loading libs");
    plateDetector = new MftDetector(new File(path + "classifiers/lbpcascade_20160216.xml"), Schedulers.from(Executors.newSingleThreadExecutor()));
    plateReader = new SnippetPlateReader(new File(path + "ocr/ocr-extracted-dashes-40x80.libsvmmodel"), Schedulers.from(Executors.newSingleThreadExecutor()));

    return true;
  }

  private void onLibrariesLoaded(Boolean unused) throws Exception {
    // Releases any startDetection that is waiting. A behavior subject also lets a start() issued
    // later see true at once.
    sessionStartSubject.onNext(true);
  }

  @Override
  public void release() {
    // DESTROYED ends every stream bound through bindToLifecycle, including the session-start
    // subscription; a stream bound after this point fails in mapLifecycle.
    lifecycleSubject.onNext(SessionState.DESTROYED);
    Log.d("CarIdentifier", "Destroying");
  }

  @Override
  public void submitFrame(Mat frame) {
    // On low-memory devices frames alternate: when skipFrame is false the frame is submitted and
    // skipFrame becomes true, so the next frame only clears it. On other devices skipFrame stays
    // false.
    if (lowMemory && skipFrame) {
      skipFrame = false;
    } else {
      skipFrame = lowMemory;

      // Frames that arrive before the models load, or while the detector's ready flag is false,
      // are dropped.
      if (plateDetector != null && plateDetector.ready.get()) {
        plateDetector.submitFrame(frame);
      }
    }
    // The first frame fixes the reported input size and a crop region over the middle half of the
    // height; 1280x720 gives the arguments 0, 180, 1280, 360.
    if (device.inputSize == null) {
      device.inputSize = device.new InputSize(frame.cols(), frame.rows());
      device.cropRegion = device.new CropRegion(0, frame.rows() / 4, frame.cols(), frame.rows() / 2);
    }
  }

  @Override
  public Observable<CarDetails> detectFile(String path) {
    Log.d("CarIdentifier", "Making final attempt to get vehicle at path: " + path);
    finalAttemptMillis = System.currentTimeMillis();
    // Each label the detector holds is tried in turn. A label whose readings already agree returns
    // at once, and metrics are posted when that value is emitted. currentUuid follows the loop, so
    // when nothing matches it ends on the last label.
    if (plateDetector != null) {
      List<String> labels = plateDetector.getLabels();
      boolean found = false;
      for (String label : labels) {
        String uuid = label;
        currentUuid = uuid;
        CarDetails details = getCarDetailsFor(label);
        if (details != null) {
          return Observable.just(details).doOnNext(carDetails -> postMetrics(carDetails));
        } else {
          if(attemptedUuids.contains(label)) {
            found = true;
          }
        }
      }
      // If none of the labels appears in attemptedUuids, any snippet request in flight is
      // cancelled.
      if(!found) {
        snippetDisposable.dispose();
      }
    }

    // The whole image goes to the cloud reader as a Final snippet at JPEG quality 50 under the
    // fixed uuid "final!", and any earlier final request is cancelled first. A reading arrives in
    // onCloudPlateRead, and an error falls back to the on-device histograms.
    attemptedUuids.add("final!");
    finalDisposable.dispose();
    finalDisposable = snippetSender.readPlate(sessionUuid, "final!", SnippetType.Final, new File(path), 50)
        .subscribeOn(Schedulers.io())
        .observeOn(snippetScheduler)
        .compose(bindToLifecycle())
        .subscribe(this::onCloudPlateRead, this::onSessionError);

    // The caller receives this session's behavior subject, so a vehicle found before subscribing
    // is still delivered; disposing the subscription ends the session as stop() would.
    return finalDetailsSubject.doOnDispose(this::markSessionEnded);
  }

  private void onSessionError(Throwable throwable) throws Exception {
    fallbackToLocalResult();
  }

  private void markSessionEnded() throws Exception {
    lifecycleSubject.onNext(SessionState.SESSION_ENDED);
  }

  @Override
  public Observable<LicensePlate> plates() {
    return plateSubject;
  }

  @Override
  public Observable<Throwable> errors() {
    return errorSubject;
  }

  @Override
  public void start() {
    lifecycleSubject.onNext(SessionState.SESSION_STARTED);
  }

  @Override
  public void stop() {
    lifecycleSubject.onNext(SessionState.SESSION_ENDED);
  }

  private void resetSubscriptions() {
    // Only transitions into SESSION_STARTED start detection, and distinctUntilChanged ignores a
    // repeated start() that has no end in between.
    lifecycleSubject.distinctUntilChanged()
        .filter(state -> isSessionStarted(state))
        .compose(bindToLifecycle()).subscribe(s -> startDetection(s), Throwable::printStackTrace);
  }

  private static boolean isSessionStarted(SessionState state) throws Exception {
    return state == SessionState.SESSION_STARTED;
  }

  private void startDetection(SessionState state) throws Exception {
    // Detection starts on the detect scheduler only after the models have loaded. The start is
    // bound to the session, so stopping before loading finishes cancels it.
    Observable.fromCallable(this::startDetectors)
        .delaySubscription(sessionStartSubject.filter(s -> isTrue(s)))
        .subscribeOn(detectScheduler)
        .compose(bindToLifecycle())
        .subscribe((s) -> ignore(s), errorSubject::onNext);
  }

  private Boolean startDetectors() throws Exception {
    // State is cleared first, so readings from an earlier session cannot satisfy this one.
    resetSession();
    Log.d("CarIdentifier", "Starting");
    // Detector streams are bound while SESSION_STARTED, so they end at SESSION_ENDED and are
    // subscribed again on the next start. onBackpressureLatest keeps only the newest detection
    // when handling lags.
    plateDetector.detections()
        .observeOn(detectScheduler)
        .onBackpressureLatest()
        .compose(bindToLifecycle())
        .subscribe(this::onPlateDetected, (io.reactivex.functions.Consumer<Throwable>) errorSubject::onNext, CarIdentifier::onPlateDetectorStopped);
    plateReader.readings()
        .observeOn(detectScheduler)
        .compose(bindToLifecycle())
        .subscribe(this::onPlateRead, (io.reactivex.functions.Consumer<Throwable>) errorSubject::onNext, CarIdentifier::onPlateReaderStopped);
    stateDetector.detections()
        .observeOn(detectScheduler)
        .compose(bindToLifecycle())
        .subscribe(this::onStateDetected, (io.reactivex.functions.Consumer<Throwable>) errorSubject::onNext, CarIdentifier::onStateDetectorStopped);
    return true;
  }

  private static void onPlateDetectorStopped() throws Exception {
    Log.e("CarIdentifier", "Stopped detecting plates");
  }

  private static void onPlateReaderStopped() throws Exception {
    Log.e("CarIdentifier", "Stopped reading plates");
  }

  private static void onStateDetectorStopped() throws Exception {
    Log.e("CarIdentifier", "Stopped detecting states");
  }

  private static boolean isTrue(Boolean aBoolean) throws Exception {
    return aBoolean;
  }

  private void resetSession() {
    platesByUuid.clear();
    detailsByText.clear();
    attemptedUuids.clear();
    startTimeMillis = System.currentTimeMillis();
    finalAttemptMillis = 0;
    plateHistogram.clear();
    stateHistogram.clear();
    finalDetailsSubject = BehaviorSubject.create();
    // Cancels pending snippet and text requests, so late answers from the previous session do not
    // land in the cleared maps.
    textLookupDisposable.dispose();
    snippetDisposable.dispose();
    sessionUuid = UUID.randomUUID().toString().toLowerCase();
  }

  private void onPlateDetected(PlateDetection detection) {
    Log.d("CarIdentifier", "Plate detected with id: " + detection.uuid);
    // Empty regions are dropped before anything is cloned or sent.
    if ((detection.region.cols() == 0) || (detection.region.rows() == 0)) {
      return;
    }

    regionSubject.onNext(detection.region.clone());
    rectSubject.onNext(detection.rect);

    // Known details are published again for every sighting of that detection.
    CarDetails details = getCarDetailsFor(detection.uuid);
    if (details != null) {
      detailsSubject.onNext(details);
    }

    // Further work runs only for confident, sharp detections without a known vehicle: confidence
    // below 2 stops here, as does a focus score of 6.0 or a uuid whose details are non-empty.
    if (detection.confidence < 2 || detection.focusScore < 6.1 || (details != null && !details.isEmpty())) {
      return;
    }

    // existingPlate is the latest cloud reading of the cropped snippet, overridePlate is the
    // latest reading of the full frame sent under the uuid plus "*", and failedPlate is the
    // on-device guess from the histograms.
    LicensePlate existingPlate = findPlate(detection.uuid);
    LicensePlate overridePlate = findPlate(detection.uuid + "*");

    UuidTextHistogram.TextResult textResult = plateHistogram.likeliestText(detection.uuid, 1);
    UuidTextHistogram.TextResult stateResult = stateHistogram.likeliestText(detection.uuid, 3);
    LicensePlate failedPlate = new LicensePlate(stateResult.text, textResult.text);
    // With no cloud reading yet, the cropped region is sent as a Snippet at JPEG quality 90. This
    // happens only when the snippet slot is idle and this uuid has not been tried.
    if (existingPlate == null) {
      if (snippetDisposable.isDisposed()) {
        if (!attemptedUuids.contains(detection.uuid)) {
          attemptedUuids.add(detection.uuid);
          Mat region = detection.region;
          int jpegQuality = 90;
          snippetDisposable = snippetSender.readPlate(sessionUuid, detection.uuid, SnippetType.Snippet, new File(TempFileUtils.saveTempImage(cacheDir, region, jpegQuality)), jpegQuality)
              .subscribeOn(Schedulers.io())
              .observeOn(snippetScheduler)
              .compose(bindToLifecycle())
              .subscribe(this::onCloudPlateRead, e -> onDetailsError(e, detection.uuid));
        }
      }
    } else {
      // When the cloud reading matches the on-device guess, nothing more is needed, and local OCR
      // is skipped as well.
      if(existingPlate.equalsPlate(failedPlate)) {
        return;
      }
      // When the readings disagree, the whole frame, downscaled to at most 640 pixels wide, is
      // sent once as an Override at quality 50; getCarDetailsFor later compares its reading with
      // the others.
      if(overridePlate == null) {
        String uuid = detection.uuid + "*";
        if (snippetDisposable.isDisposed()) {
          if (!attemptedUuids.contains(uuid)) {
            attemptedUuids.add(uuid);
            // Cloned because resizeFrame scales in place, so detection.image itself stays
            // unchanged.
            Mat region = detection.image.clone();
            resizeFrame(region);
            int jpegQuality = 50;
            snippetDisposable = snippetSender.readPlate(sessionUuid, uuid, SnippetType.Override, new File(TempFileUtils.saveTempImage(cacheDir, region, jpegQuality)), jpegQuality)
                .subscribeOn(Schedulers.io())
                .observeOn(snippetScheduler)
                .compose(bindToLifecycle())
                .subscribe(this::onCloudPlateRead, e -> onDetailsError(e, uuid));
          }
        }
      }
    }

    // Local OCR and state classification are fed only while the reader's average latency is under
    // 1.5 s, and each classifier gets its own clone of the region.
    if (plateReader.getAverageLatency() < 1.5) {
      Log.d("CarIdentifier", "[OCR] " + plateReader.getAverageLatency() + " s");
      Log.d("CarIdentifier", "[STATE] " + stateDetector.getAverageLatency() + " s");
      if (plateReader.ready.get()) {
        plateReader.submitSnippet(new PlateSnippetData(detection.region.clone(), detection.uuid, detection.confidence));
      }
      if (stateDetector.ready.get()) {
        stateDetector.submitSnippet(new PlateSnippetData(detection.region.clone(), detection.uuid, detection.confidence));
      }
    } else {
      Log.e("CarIdentifier", "Plate reader too slow. Not reading.");
    }
  }

  /**
   * Adds one OCR reading to the uuid's histogram, then acts on the histogram's likeliest text
   * rather than on the single reading.
   */
  private void onPlateRead(PlateReaderResult result) {
    plateHistogram.insert(result.getUuid(), result.getText(), result.getConfidence());
    UuidTextHistogram.TextResult textResult = plateHistogram.likeliestText(result.getUuid(), 1);
    UuidTextHistogram.TextResult stateResult = stateHistogram.likeliestText(result.getUuid(), 3);
    Log.d("CarIdentifier", "onPlateRead with result: " + result.getText());
    // Lookup needs non-empty text with confidence of at least 1. Local data is checked first. A
    // cloud lookup starts only when no text lookup is running and a state is known, so plate text
    // with an empty state is only logged.
    if (!textResult.text.isEmpty() && textResult.confidence >= 1) {
      CarDetails details = findDetails(stateResult.text, textResult.text);
      if (details != null) {
        onDetailsFound(details, stateResult.text + textResult.text, result.getUuid());
      } else {
        if (textLookupDisposable.isDisposed() && !stateResult.text.isEmpty()) {
          textLookupDisposable = cloudLookup.fetchDetails(startTimeMillis, stateResult.text, textResult.text)
              .subscribeOn(Schedulers.io())
              .observeOn(snippetScheduler)
              .compose(bindToLifecycle())
              .subscribe(carDetails -> onPlateLookupResult(stateResult, textResult, result, carDetails), e -> onPlateReadError(result, e));
        }
        String text = stateResult.text + textResult.text;
        String lead = "[" + result.getUuid() + "] " + text + " : " + textResult.confidence + " : " + stateResult.confidence;
        Log.d("CarIdentifier", "[CPR] " + lead);
      }
    }
  }

  private void onPlateReadError(PlateReaderResult result, Throwable e) throws Exception {
    onDetailsError(e, result.getUuid());
  }

  private void onPlateLookupResult(UuidTextHistogram.TextResult stateResult, UuidTextHistogram.TextResult textResult, PlateReaderResult result, CarDetails details) throws Exception {
    onDetailsFound(details, stateResult.text + textResult.text, result.getUuid());
  }

  private void onStateDetected(StateDetection detection) {
    Log.d("CarIdentifier", "onStateDetected detection size is: " + detection.predictions.size());
    // A prediction that throws is skipped and logged, so the rest of the list still counts toward
    // the state histogram.
    for (int i = 0; i < detection.predictions.size(); i++) {
      Prediction prediction = null;
      try {
        prediction = detection.predictions.get(i);
        stateHistogram.insert(detection.uuid, prediction.getLabel(), prediction.getConfidence());
      } catch (NullPointerException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Handles every cloud reading: cropped snippets, full-frame overrides and the final image.
   */
  private void onCloudPlateRead(LicensePlate plate) {
    Log.d("CarIdentifier", "onCloudPlateRead: " + plate.state + plate.plate);
    plate.SessionUuid = sessionUuid;
    // Readings accumulate per uuid and are published before sorting; findPlate reads the last
    // entry.
    if (!platesByUuid.containsKey(plate.uuid)) {
      platesByUuid.put(plate.uuid, new ArrayList<>());
    }
    platesByUuid.get(plate.uuid).add(plate);
    plateSubject.onNext(plate);
    // comparePlates ranks null before non-null and treats any two non-null readings as equal.
    // Collections.sort is stable, so the newest reading stays last.
    Collections.sort(platesByUuid.get(plate.uuid), plateComparator);
    // A complete reading is resolved from local data when possible. A final reading replaces any
    // plate lookup, while other readings start a lookup only if the text slot is idle. A final
    // reading that lacks state or plate falls back to the on-device result.
    if (plate.state != null && plate.plate != null) {
      CarDetails details = findDetails(plate.state, plate.plate);
      if (details != null) {
        onDetailsFound(details, plate.statePlateText(), plate.uuid);
      } else if (plate.uuid.equals("final!")) {
        plateLookupDisposable.dispose();
        plateLookupDisposable = lookupPlate(plate);
      } else {
        if (textLookupDisposable.isDisposed()) {
          textLookupDisposable = lookupPlate(plate);
        }
      }
    } else if (plate.uuid.equals("final!")) {
      fallbackToLocalResult();
    }
    // Frees the snippet slot so the next detection may send.
    snippetDisposable.dispose();
  }

  private void fallbackToLocalResult() {
    // Uses the histograms of currentUuid as detectFile left it; if either result is null, "Vehicle
    // not found" goes to the error stream.
    UuidTextHistogram.TextResult textResult = plateHistogram.likeliestText(currentUuid, 2);
    UuidTextHistogram.TextResult stateResult = stateHistogram.likeliestText(currentUuid, 3);
    if(textResult == null || stateResult == null) {
      errorSubject.onNext(new CarIdentifierException("Vehicle not found"));
      return;
    }
    plateLookupDisposable.dispose();
    // A local match completes the final subject directly. Otherwise the guess is looked up under
    // "final!", so onDetailsFound treats the answer as final.
    CarDetails details = findDetails(stateResult.text, textResult.text);
    if (details != null) {
      finalDetailsSubject.onNext(details);
    } else {
      LicensePlate plate = new LicensePlate(stateResult.text, textResult.text);
      plate.uuid = "final!";
      plateLookupDisposable = lookupPlate(plate);
    }
  }

  /**
   * Starts a lifecycle-bound cloud lookup whose outcome is routed by the plate's uuid; callers
   * store the returned disposable in a request slot.
   */
  private Disposable lookupPlate(LicensePlate plate) {
    return cloudLookup.fetchDetails(startTimeMillis, plate.state, plate.plate)
        .subscribeOn(Schedulers.io())
        .observeOn(snippetScheduler)
        .compose(bindToLifecycle())
        .subscribe(carDetails -> onPlateLookupSuccess(plate, carDetails), e -> onPlateLookupError(plate, e));
  }

  private void onPlateLookupSuccess(LicensePlate plate, CarDetails carDetails) throws Exception {
    onDetailsFound(carDetails, plate.statePlateText(), plate.uuid);
  }

  private void onPlateLookupError(LicensePlate plate, Throwable e) throws Exception {
    onDetailsError(e, plate.uuid);
  }

  /**
   * Every result is published and cached under state plus plate, so "TX" and "ABC1234" are cached
   * as "TXABC1234". Only a result for "final!" or for currentUuid completes the session: it
   * cancels the other final requests and posts metrics.
   */
  private void onDetailsFound(CarDetails details, String text, String uuid) {
    Log.d("CarIdentifier", "[API] " + text + " " + details.time + "s " + details.yearMakeModel());
    detailsSubject.onNext(details);
    detailsByText.put(text, details);
    if ("final!".equals(uuid) || currentUuid.equals(uuid)) {
      finalDisposable.dispose();
      plateLookupDisposable.dispose();
      finalDetailsSubject.onNext(details);
      postMetrics(details);
    }
    // Freeing both slots and forgetting the uuid lets later detections start new requests.
    snippetDisposable.dispose();
    textLookupDisposable.dispose();
    attemptedUuids.remove(uuid);
  }

  /**
   * Only a failure of the final request reaches callers, as an error plus metrics with empty
   * details; any other failure just forgets the uuid so that it may be retried.
   */
  private void onDetailsError(Throwable throwable, String uuid) {
    Log.d("CarIdentifier", "onCarDetailsError: " + throwable.getMessage());
    if (uuid.equals("final!")) {
      errorSubject.onNext(new CarIdentifierException(throwable));
      postMetrics(new CarDetails());
    }
    attemptedUuids.remove(uuid);
  }

  /**
   * The bundled MagicPlate table takes precedence over results cached this session.
   */
  private CarDetails findDetails(String state, String plate) {
    CarDetails details = magicPlate.detailsFor(state, plate);
    if (details == null) {
      details = detailsByText.get(state + plate);
    }
    return details;
  }

  /**
   * Accepts a vehicle only when two independent readings agree. The sources are the snippet
   * reading, the full-frame reading under uuid plus "*", and the histogram composite. Checks run
   * in order: snippet matches composite, snippet matches full frame, full frame matches composite.
   * For "final!" alone, a lone snippet reading is enough. Returns null when nothing agrees or no
   * details are known for the agreed text.
   */
  private CarDetails getCarDetailsFor(String uuid) {
    Log.d("CarIdentifier", "getCarDetailsFor: " + uuid);
    LicensePlate cleanPlate = findPlate(uuid);
    LicensePlate dirtyPlate = findPlate(uuid + "*");
    UuidTextHistogram.TextResult likeliestPlate = plateHistogram.likeliestText(uuid, 1);
    UuidTextHistogram.TextResult likeliestState = stateHistogram.likeliestText(uuid, 3);
    LicensePlate composite = new LicensePlate(likeliestState.text, likeliestPlate.text);

    //Great Plate
    if (cleanPlate != null && cleanPlate.equalsPlate(composite)) {
      return findDetails(composite.state, composite.plate);
    }
    //Alright Plate
    else if (
      cleanPlate != null && dirtyPlate != null && ((cleanPlate.equalsPlate(dirtyPlate)))
      ) {
      return findDetails(cleanPlate.state, cleanPlate.plate);
    }
    else if(
      dirtyPlate != null && ((dirtyPlate.equalsPlate(composite)))
      ) {
      return findDetails(composite.state, composite.plate);
    }
    //Bare Minimum
    else if (cleanPlate != null && uuid.equals("final!")) {
        return findDetails(cleanPlate.state, cleanPlate.plate);
    }
    return null;
  }

  /**
   * Returns null when the uuid has no readings or its latest one lacks state or plate, so an
   * incomplete cloud answer never counts toward agreement.
   */
  private LicensePlate findPlate(String uuid) {
    List<LicensePlate> plates = platesByUuid.get(uuid);
    if (plates == null || plates.size() == 0) {
      return null;
    }
    LicensePlate plate = plates.get(plates.size() - 1);
    if (plate.plate == null || plate.state == null) {
      return null;
    }
    return plate;
  }

  /**
   * States in the order a session passes through them; mapLifecycle picks which state ends a
   * stream bound in each one.
   */
  enum SessionState {
    CREATED,
    SESSION_STARTED,
    SESSION_ENDED,
    DESTROYED
  }

  private static int comparePlates(LicensePlate lhs, LicensePlate rhs) {
    return (rhs == lhs ? 0 : (rhs == null ? 1 : (lhs == null ? -1 : 0)));
  }

  /**
   * Scales the Mat in place by the returned ratio on both axes, which keeps its aspect ratio.
   */
  private double resizeFrame(Mat frame) {
    // The ratio never goes above 1; the scaling call runs only when frame.cols() is over 640. A value
    // of 1280 gives 0.5, while 320 is left as is and returns 1.
    int round = 640;
    double wRatio = (double) round / frame.cols();
    if (wRatio > 1) {
      wRatio = 1;
    } else {
      Imgproc.resize(frame, frame, new org.opencv.core.Size(), wRatio, wRatio, Imgproc.INTER_LINEAR);
    }
    return wRatio;
  }

  private static void ignore(Boolean aBoolean) throws Exception {
  }

  /**
   * Times are sent in seconds, so 1500 ms becomes 1.5. The post is not bound to the lifecycle, so
   * it still runs after release(), and its outcome is only logged.
   */
  private void postMetrics(CarDetails details) {
    CaptureSessionMetrics metrics = new CaptureSessionMetrics(currentUuid, sessionUuid, startTimeMillis / 1000.0, finalAttemptMillis / 1000.0, device, details, 1.0, plateReader, plateDetector, plateHistogram, stateHistogram, platesByUuid, metricsConsumer);
    metricsService.post(metrics)
        .subscribeOn(Schedulers.io())
        .subscribe((io.reactivex.functions.Consumer<ResponseBody>) c -> onMetricsSuccess(c), t -> onMetricsError(t));
    Log.d("CarIdentifier-Metrics", BlinkerGson.getGson().toJson(metrics));
  }

  private static void onMetricsError(Throwable throwable) throws Exception {
    Log.e("CarIdentifier-Metrics", "POST failed");
  }

  private static void onMetricsSuccess(ResponseBody response) throws Exception {
    Log.d("CarIdentifier-Metrics", "POST succeeded");
  }

  /**
   * RxLifecycle takes the state current at bind time, maps it through mapLifecycle, and completes
   * the bound stream when the mapped state is later emitted.
   */
  public <T> LifecycleTransformer<T> bindToLifecycle() {
    return RxLifecycle.bind(lifecycleSubject.distinctUntilChanged(), lifecycleMapper);
  }

  /**
   * A stream bound while CREATED or SESSION_ENDED lasts until DESTROYED, and one bound during a
   * session lasts until SESSION_ENDED; binding once DESTROYED is refused with an exception.
   */
  private static SessionState mapLifecycle(CarIdentifier.SessionState sessionState) throws Exception {
    switch (sessionState) {
      case CREATED:
        return SessionState.DESTROYED;
      case SESSION_STARTED:
        return SessionState.SESSION_ENDED;
      case SESSION_ENDED:
        return SessionState.DESTROYED;
      case DESTROYED:
        throw new OutsideLifecycleException("Cannot bind to Camera after its been destroyed");
      default:
        return SessionState.DESTROYED;
    }
  }

  /**
   * Sent on errorSubject, either with a message or wrapping the failure of a final cloud request.
   */
  public class CarIdentifierException extends Throwable {
    public CarIdentifierException(String sessionEnded) {
      super(sessionEnded);
    }

    public CarIdentifierException(Throwable throwable) {
      super(throwable);
    }
  }
}
