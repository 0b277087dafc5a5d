/*
 * Wraps an android.hardware.Camera in Rx streams whose lifetimes follow a CameraState lifecycle
 * held in a BehaviorSubject. Events from the attached RxSurfaceView drive the flow: creation opens
 * and configures the camera, a size change arms a one-time start of the preview, and destruction
 * stops the preview and releases the camera. Each step emits the next CameraState. Every internal
 * subscription is bound through bindToLifecycle, so it ends at the state that CAMERA_LIFECYCLE
 * pairs with the state current when it subscribed. Focus, zoom, face and error events leave
 * through public relays. Tap mode also turns touches into focus and metering areas and into
 * exposure changes.
 */
package com.prilelin.camera.camera

import android.app.Activity
import android.hardware.Camera
import android.hardware.Camera.Parameters.FLASH_MODE_OFF
import android.hardware.Camera.Parameters.FLASH_MODE_TORCH
import android.hardware.Camera.Parameters.FOCUS_MODE_AUTO
import android.view.MotionEvent
import android.view.SurfaceHolder
import com.prilelin.camera.callbacks.ExposureProcessor
import com.prilelin.camera.callbacks.PictureProcessor
import com.prilelin.camera.callbacks.RxPreviewCallback
import com.prilelin.camera.camera.CameraState.*
import com.prilelin.camera.camera.CameraUtilsKt.applyFocusMode
import com.prilelin.camera.camera.CameraUtilsKt.autoFocus
import com.prilelin.camera.camera.CameraUtilsKt.buildFocusRect
import com.prilelin.camera.camera.CameraUtilsKt.getSurfaceSize
import com.prilelin.camera.camera.CameraUtilsKt.takePicture
import com.prilelin.camera.camera.RxSurfaceView.SurfaceEvent
import com.prilelin.camera.imaging.CameraUtilsKt.chooseOptimalSize
import com.prilelin.camera.imaging.CameraUtilsKt.getCameraOrientation
import com.prilelin.camera.imaging.CameraUtilsKt.getScreenOrientation
import com.prilelin.common.util.completableObserveOnMain
import com.prilelin.common.util.observeOnMain
import com.prilelin.common.util.subscribeOnIo
import com.jakewharton.rxbinding.view.RxView
import com.jakewharton.rxrelay.PublishRelay
import com.trello.rxlifecycle.LifecycleProvider
import com.trello.rxlifecycle.LifecycleTransformer
import com.trello.rxlifecycle.OutsideLifecycleException
import com.trello.rxlifecycle.RxLifecycle
import com.trello.rxlifecycle.kotlin.bindToLifecycle
import rx.Completable
import rx.Observable
import rx.Subscription
import rx.functions.Func1
import rx.subjects.BehaviorSubject
import rx.subscriptions.Subscriptions
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Rx wrapper for camera
 * must be attached to an [RxSurfaceView]
 */
class RxCamera(private val config: Config,
               private val previewCallback:RxPreviewCallback<out Any>? = null,
               private val rawCallback:PictureProcessor<out Any>? = null,
               private val pictureCallback:PictureProcessor<out Any>? = null) : LifecycleProvider<CameraState> {


    /**
     * Assigned only in openCamera, so any method reaching it before a surface has been created
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var camera:Camera
    /**
     * Stays null until attach, which compares against it to ignore a second attach of the same
     * view.
     */
    private var surfaceView:RxSurfaceView? = null
    /**
     * Fed with Reset by the autofocus-move callback and with TapFocus, AutoFocus and Reset by
     * bindTouchToFocus; in Tap mode startPreviewSync reads the TapFocus events back from here.
     */
    val focusChange = PublishRelay.create<FocusState>()
    /**
     * Pairs the zoom value with the listener's stopped flag.
     */
    val zoomState = PublishRelay.create<Pair<Int,Boolean>>()
    val faceState = PublishRelay.create<Array<Camera.Face>>()
    /**
     * Collects failures from every internal subscription and camera error codes translated by
     * createException, since none of those subscriptions rethrow.
     */
    val errorState = PublishRelay.create<Throwable>()
    /**
     * A BehaviorSubject keeps the latest state, so disposeSync can read it and the filter in
     * pauseSurface sees the current state as soon as it subscribes.
     */
    private val lifecycleSubject = BehaviorSubject.create<CameraState>()

    /** acts as an append that synchronizes  **/
    private val serializedLifecycleSubject = lifecycleSubject.toSerialized()

    /**
     * Starts unsubscribed so the first pauseSurface call arms the preview start.
     */
    private var previewSubscription:Subscription = Subscriptions.unsubscribed()

    /** exact lifecycle events for this lifecycle provider **/
    private val CAMERA_LIFECYCLE = Func1<CameraState, CameraState> { event ->
        when (event) {
            // RxLifecycle.bind maps the state current at subscription to the state that ends the
            // stream. For example, a subscription made while RUNNING ends at PAUSED, and one made
            // while OPENED ends at CLOSED.
            null -> DESTROYED
            CREATED -> DESTROYED
            OPENED -> CLOSED
            RUNNING -> PAUSED
            PAUSED -> CLOSED
            CLOSED -> DESTROYED
            // Binding once the camera is DESTROYED is rejected with OutsideLifecycleException.
            DESTROYED -> throw OutsideLifecycleException("Cannot bind to Camera after its been destroyed")
        }
    }

    /**
     * Bind us up!
     */
    fun attach(view:RxSurfaceView) {

        Timber.d("attach")
        if (surfaceView == view) return

        // CREATED is emitted before the subscription below, so the surface-event stream binds from
        // CREATED and lasts until DESTROYED.
        lifecycleSubject.onNext(CREATED)

        surfaceView = view

        // distinct drops any event equal to one already seen for the whole life of this
        // subscription, not only back-to-back repeats.
        surfaceView!!.events
                .distinct()
                .bindToLifecycle(this)
                .subscribe({ onSurfaceEvent(it) }, { errorState.call(it) })
    }


    /**
     * after the surface has been created and/or destroyed
     * we resume camera lifecycle events
     */
    fun onSurfaceReady() {

        pauseSurface()
    }




    /**
     * Only schedules disposeAsync; the returned Subscription is discarded, so the caller cannot
     * cancel the disposal.
     */
    public fun dispose() {
        disposeAsync()
    }

    /**
     * resume the internal preview callbacks when returning from pause
     *
     */
    fun pauseSurface() {

        // The start is armed only when none is pending, so repeated surface changes before the
        // preview starts do not stack starts.
        if (previewSubscription.isUnsubscribed) {
            // Waits for OPENED or PAUSED, or takes it at once if the subject already holds one.
            // After starting the preview it unsubscribes itself, so a later PAUSED does not
            // restart the preview until pauseSurface is called again.
            previewSubscription = lifecycleSubject.filter { it == OPENED || it == PAUSED }
                    .observeOnMain()
                    .bindToLifecycle(this)
                    .subscribe({ startPreviewSync(); previewSubscription.unsubscribe() }, { errorState.call(it) })
        }
    }

    /**
     * No subscribeOn is applied, so openCamera runs on the thread that delivered the surface
     * event. A CameraException from opening ends up in errorState.
     */
    private fun openPreview(holder: SurfaceHolder):Subscription {
        return Completable.fromCallable { openCamera(holder) }
                    .completableObserveOnMain()
                    .bindToLifecycle(this)
                    .subscribe({}, { errorState.call(it) })

    }

    /**
     * stop preview and release camera
     */
    private fun stopAndCloseAsync():Subscription {

        // The preview is stopped before release, so PAUSED and then CLOSED are emitted in that
        // order.
        return Completable.fromCallable {
            stopPreviewSync()
            closeCameraSync()
        }.completableObserveOnMain()
                .bindToLifecycle(this)
                .subscribe({}, { errorState.call(it) })
    }

    /**
     * This is the main hook to get frames from the camera.
     */
    fun requestOneShotPreview(previewCallback: RxPreviewCallback<out Any>) :Observable<out Any>{

        // The callback is registered only when the result is subscribed and covers a single frame.
        // The registration emits once and is then replaced by the callback's relay, so the values
        // come from that relay.
        return Observable.fromCallable {

            camera.setOneShotPreviewCallback(previewCallback)

        }.doOnNext { Timber.d("processNextFrame")}
                .flatMap { previewCallback.relay }
    }

    /**
     * take the actual picture via callback
     */
    public fun takePicture():Observable<Void?> {

        // After each picture value the preview is stopped and PAUSED is emitted. Nothing here
        // starts the preview again.
        return takePicture(camera, rawCallback, pictureCallback)
                .doOnNext { stopPreviewSync() }
    }

    /**
     * take the actual picture via callback
     */
    public fun takePictureAsync() {
        // Runs on the IO scheduler and is bound to the lifecycle; the picture value is only
        // logged, and failures go to errorState.
        takePicture().subscribeOnIo()
                .bindToLifecycle(this)
                .subscribe({
                                   Timber.d("image value came through")
                               },
                        {
                            errorState.call(it)
                        })
    }

    /**
     * toggle flash Observable
     * @return Boolean state of Flash
     */
     public fun toggleFlash(): Observable<Boolean> {

        // Runs lazily on subscription. It stops the preview, flips the flash and restarts the
        // preview without emitting any lifecycle state.
        return Observable.fromCallable {
            Timber.d("toggleFlash")
            val params = camera.parameters

            camera.stopPreview()

            params?.let {
                // OFF becomes TORCH, and any other mode becomes OFF, including a null mode from a
                // camera without flash.
                it.flashMode = when(it.flashMode) {

                    FLASH_MODE_OFF -> FLASH_MODE_TORCH
                    else -> FLASH_MODE_OFF
                }
            }
            // push to camera
            camera.parameters = params
            camera.startPreview()

            // get the results, Did Flash change to On?
            params?.let {
                // Reports true only when the mode was switched on to TORCH.
                it.flashMode == FLASH_MODE_TORCH
            } ?: false
        }
    }


    /**
     * Reacts to the lifecycle of the attached surface.
     */
    private fun onSurfaceEvent(event: SurfaceEvent) {

        Timber.d("onSurfaceEvent: $event")
        when(event) {
            is SurfaceEvent.SurfaceCreatedEvent -> openPreview(event.holder)
            is SurfaceEvent.SurfaceChangedEvent -> onSurfaceReady()
            is SurfaceEvent.SurfaceDestroyedEvent -> stopAndCloseAsync()
        }
    }

    /**
     * Open camera and wire up events
     */
    private fun openCamera(holder:SurfaceHolder) {

        // get camera, set up listeners, set params
        camera = openCameraWithRetry()
        // The display is set before the parameters and listeners, and the preview itself starts
        // later in startPreviewSync.
        camera.setPreviewDisplay(holder)
        configureParameters(holder)

        // Emits Reset on both the start and the end of a focus move, because the start flag is
        // ignored.
        camera.setAutoFocusMoveCallback { start, camera ->
            focusChange.call(FocusState.Reset)
        }

        camera.setZoomChangeListener { zoomValue, stopped, camera ->
            zoomState.call(Pair(zoomValue, stopped))
        }

        camera.setFaceDetectionListener { faces, camera ->
            faceState.call(faces)
        }

        camera.setErrorCallback { error, camera ->
            errorState.call(createException(error))
        }

        // OPENED comes last, once listeners and parameters are in place; this is what releases a
        // start armed by pauseSurface.
        lifecycleSubject.onNext(CameraState.OPENED)

    }

    // start preview on main thread
    private fun startPreviewSync() {
        // Each TapFocus takes one preview frame through ExposureProcessor and applies the
        // resulting parameters. retry resubscribes after any error so a bad frame does not end tap
        // exposure. The subscription is made while OPENED or PAUSED, so it lasts until CLOSED.
        if (config.focusMode == FocusMode.Tap) {
            // apply the camera parameters produced for each tap
            focusChange
                    .filter { it is FocusState.TapFocus }
                    .flatMap { requestOneShotPreview(ExposureProcessor(it)) }
                    .doOnNext { camera.parameters = it as Camera.Parameters }
                    .retry()
                    .observeOnMain()
                    .bindToLifecycle(this)
                    .subscribe({}, { Timber.d(it) })

            bindTouchToFocus()
        }

        // previewCallback may be null, which leaves no per-frame callback set.
        camera.setPreviewCallback(previewCallback)
        camera.startPreview()

        // Subscriptions made from now on end at PAUSED.
        lifecycleSubject.onNext(CameraState.RUNNING)

    }

    /**
     * Here we stop preview sync but we allow zoomLevel
     */
    private fun stopPreviewSync() {

        Timber.d("stopPreviewSync")
        camera.stopPreview()
        // The frame callback is cleared so no frames arrive while paused; zoom and focus listeners
        // stay attached.
        camera.setPreviewCallback(null)
        lifecycleSubject.onNext(CameraState.PAUSED)
    }

    /**
     * Releases the camera.
     */
    private fun closeCameraSync() {
        // After release the Camera object can no longer be used; openCamera must open a new one.
        camera.release()
        lifecycleSubject.onNext(CLOSED)

    }

    private fun emitDestroyed() {
        lifecycleSubject.onNext(DESTROYED)
    }

    /**
     * close the camera with a check of the current state
     */
    private fun disposeSync() {

        // Reads the current state and runs only the teardown steps still missing. For example,
        // RUNNING stops the preview, releases the camera and then emits DESTROYED. A null state
        // from a never-attached camera does nothing, and so does DESTROYED.
        val currentState = lifecycleSubject.value

        if(currentState != null) {
            when(currentState) {
                CREATED -> emitDestroyed()
                OPENED -> {
                    closeCameraSync()
                    emitDestroyed()
                }
                RUNNING -> {
                    stopPreviewSync()
                    closeCameraSync()
                    emitDestroyed()
                }
                PAUSED -> {
                    closeCameraSync()
                    emitDestroyed()
                }
                CLOSED->{
                    emitDestroyed()
                }
                else -> {}
            }
        }
    }

    /**
     * Async entry point to dispose
     */
    private fun disposeAsync():Subscription {
        // The teardown runs inside a Completable bound to the lifecycle, and failures go to
        // errorState. When disposeSync emits the paired ending state, the bound stream may end,
        // but the body still runs to the end.
        return Completable.fromCallable {
            disposeSync()
               }.completableObserveOnMain()
               .bindToLifecycle(this)
               .subscribe({}, { errorState.call(it) })
    }

    /**
     * Applies sizes, focus, metering and orientation to the camera.
     */
    private fun configureParameters(holder: SurfaceHolder) {
        val params = camera.parameters

        val previewSizes = params.supportedPreviewSizes
        // Both sizes are matched against the surface size with the same 0.2 tolerance; when no
        // size fits, the camera's default size is kept.
        val previewSize = chooseOptimalSize(previewSizes, getSurfaceSize(holder), 0.2)

        if(previewSize != null)
            params.setPreviewSize(previewSize.width, previewSize.height)

        val pictureSizes = params.supportedPictureSizes
        val pictureSize = chooseOptimalSize(pictureSizes, getSurfaceSize(holder), 0.2)

        if(pictureSize != null)
            params.setPictureSize(pictureSize.width, pictureSize.height)

        // Auto and Tap share applyFocusMode. Tap also writes string-keyed metering, stabilizer and
        // exposure values, and None leaves focus unchanged.
        when (config.focusMode) {
            FocusMode.Auto -> applyFocusMode(params)
            FocusMode.Tap -> {
                applyFocusMode(params)
                // metering is how the camera internally filters the light
                params.set("metering", MeteringMode.Spot.value)
                params.set("image-stabilizer", ImageStabilizer.Off.value)
                params.set("auto-exposure-values", AutoExposure.Spot.value)
                Timber.d("Params: ${params}")
            }
            FocusMode.None -> { }
        }

        // The same rotation value rotates the captured JPEG and the on-screen preview.
        params.setRotation(config.rotation.value)
        camera.setDisplayOrientation(config.rotation.value)

        params.set("orientation", config.orientation.toCameraParam())
        params.set("display_mode", config.orientation.toCameraParam())

        // Changes made to params take effect only with this assignment.
        camera.parameters = params

        Timber.d("Camera parameters set")
    }

    /**
     * here we just have a way to get the Camera1 instance.
     * If opening fails, it is tried once more.
     */
    private fun openCameraWithRetry(retry: Boolean = true): Camera {
        // A failed first open retries once with retry false. If the second attempt fails, its
        // stack trace is printed and a CameraException is thrown. The first failure's exception is
        // never logged.
        var camera: Camera? = null
        try {
            camera = Camera.open(config.cameraId)
        } catch(e:Exception) {
            if (retry) {
                return openCameraWithRetry(false)
            }
            e.printStackTrace()
        }

        if (camera == null) {
            throw CameraException("Couldn't initialize camera")
        }
        Timber.d("Got Camera instance")
        return camera
    }

    /**
     * This should translate Camera Errors to real exceptions
     */
    private fun createException(error: Int): CameraException {
        // Error codes other than 1, 2 and 100 get the generic message.
        return CameraException(when(error) {
            1 -> "Camera threw an unknown exception."
            2 -> "Camera was disconnected due to use by higher priority user."
            100 -> "Media server died. Camera must be released and re-instantiated."
            else -> "Camera threw an exception."
        })
    }

    /**
     * Focuses and meters on the touched point of the surface.
     */
    private fun bindTouchToFocus() {
        // Only ACTION_DOWN starts a focus attempt. switchMap drops the previous tap's sequence,
        // including its pending delayed Reset, when a new tap arrives.
        RxView.touches(surfaceView!!)
                .filter { ev -> ev.action == MotionEvent.ACTION_DOWN }
                .switchMap { ev ->

                    val x = ev.x
                    val y = ev.y

                    // Example: ev.x = 500 and width 1000 give x = 500 and xN = 0.5.
                    val xN = x / surfaceView!!.width
                    val yN = y / surfaceView!!.height

                    // buildFocusRect receives coordinates normalized to the view size, not pixels.
                    val focusRect = buildFocusRect(xN, yN)

                    val params = camera.parameters

                    params.focusMode = FOCUS_MODE_AUTO

                    // Areas are set only where the device supports them; 1000 is the highest
                    // weight a Camera.Area accepts.
                    if (params.maxNumFocusAreas > 0) {
                        params.focusAreas = listOf(Camera.Area(focusRect, 1000))
                    }

                    if (params.maxNumMeteringAreas > 0) {
                        params.meteringAreas = listOf(Camera.Area(focusRect, 1000))
                    }

                    // Catches RuntimeExceptions thrown synchronously by the parameter assignment
                    // or the autoFocus call and turns them into an error stream.
                    val focusResult = try {
                        camera.parameters = params
                        autoFocus(camera)

                    } catch(e: RuntimeException) {
                        Timber.e(e)
                        Observable.error<Boolean>(e)
                    }

                    // startWith puts TapFocus first. For a tap at (300, 400) that focuses, the
                    // emissions are TapFocus(300, 400), AutoFocus(true), then Reset 500 ms later.
                    focusResult
                            // always true or false here
                            .onErrorReturn { Timber.d(it); false }
                            // switch to the focus states
                            .flatMap ({ success -> focusStateAfterDelay(success) })
                            .startWith(FocusState.TapFocus(ev.x.toInt(), ev.y.toInt()))
                }
                // bind to UI layer
                .observeOnMain()
                .bindToLifecycle(this)
                .subscribe({ focusChange.call(it) }, { it.printStackTrace() })

    }

    /**
     * Exposes the states read-only, so outside code cannot emit them.
     */
    override fun lifecycle(): Observable<CameraState> = lifecycleSubject.asObservable()

    override fun <T> bindUntilEvent(event: CameraState): LifecycleTransformer<T> =
            RxLifecycle.bindUntilEvent(serializedLifecycleSubject, event)

    /**
     * quick transform for lifecycle sync
     */
    override fun <T> bindToLifecycle(): LifecycleTransformer<T> {
        // The stream ends when the state paired with the current one by CAMERA_LIFECYCLE is
        // emitted.
        return RxLifecycle.bind(serializedLifecycleSubject,CAMERA_LIFECYCLE)
    }

    // add these states and return focusState
    private fun focusStateAfterDelay(success: Boolean): Observable<FocusState> {
        // AutoFocus is emitted at once and Reset after 500 ms. timer runs on RxJava's computation
        // scheduler, which is why bindTouchToFocus moves results to the main thread.
        return Observable.concat(
                Observable.just(FocusState.AutoFocus(success)),
                Observable.timer(500, TimeUnit.MILLISECONDS).map({ FocusState.Reset }))
    }



    /**
     * A camera focus event
     */
    sealed class FocusState {
        /**
         * TapFocus holds the touch position in view pixels truncated to Int, AutoFocus holds
         * whether focusing succeeded, and Reset is a single shared instance.
         */
        class TapFocus(val x:Int, val y:Int): FocusState()
        class AutoFocus(val autoFocus:Boolean): FocusState()
        object Reset: FocusState()
    }

    /**
     * Defines how we want the image focussed.
     * Auto - default setting of Camera. use when we don't care where it focusses
     * Tap - focus and exposure on the touched point
     */
    enum class FocusMode {
        /**
         * None skips all focus setup, Auto applies applyFocusMode, and Tap adds metering settings,
         * touch focus and per-tap exposure.
         */
        None,Auto,Tap
    }

    /**
     * Overriding message makes the given text what getMessage returns; no cause is attached.
     */
    class CameraException(override val message: String? = null) : java.lang.Exception()

    data class Config(val orientation: Orientation,
                      val focusMode: FocusMode,
                      val rotation:DisplayRotation = DisplayRotation.ROTATION_0,
                      /** index of selected camera **/
                      val cameraId:Int = 0
    ) {
        @JvmOverloads
        constructor(activity:Activity, focusMode: FocusMode = FocusMode.Auto)
            : this(getScreenOrientation(activity), focusMode, getCameraOrientation(activity, 0))
    }

    /**
     * Values for the camera's "metering" parameter.
     */
    enum class MeteringMode(val value:String) {
        /**
         * Tap mode writes Spot to the "metering" key.
         */
        Spot("spot"), Matrix("matrix"), Center("center")
    }

    /**
     * Values for the camera's "auto-exposure-values" parameter.
     */
    enum class AutoExposure(val value:String) {
        Average("frame-average"), Center("center-weighted"), Spot("spot-metering")
    }

    enum class Orientation {
        Portrait, Landscape;

        /**
         * The same string is written to both the "orientation" and "display_mode" keys.
         */
        fun toCameraParam() = when (this) {
            Portrait -> "portrait"
            Landscape -> "landscape"
        }
    }

    enum class ImageStabilizer(val value:String) {
        /**
         * Tap mode writes Off to the "image-stabilizer" key.
         */
        On("ois"), Off("off")
    }

    companion object

}
