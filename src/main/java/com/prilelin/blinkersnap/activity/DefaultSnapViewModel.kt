/*
 * Runs the vehicle-capture screen as a one-way loop: every Action goes into actionRelay, the
 * reducer folds it into a new State, and the latest State is kept in stateRelay. Epics in the init
 * block react to chosen actions by calling the plate reader or VehicleApi and dispatching further
 * actions back into the same relay. observeEvents turns some actions into SnapRequest events for
 * the host. A separate stream reports reader errors for recently seen plates to the API. dispose
 * releases the reader.
 */
package com.prilelin.blinkersnap.activity

import com.prilelin.api.apis.VehicleApi
import com.prilelin.api.models.Vehicle
import com.prilelin.api.requests.vehicle.ReportLookupFailureRequest
import com.prilelin.api.responses.EmptyResponse
import com.prilelin.blinkersnap.SnapRequest
import com.prilelin.blinkersnap.activity.SnapViewModel.Action
import com.prilelin.blinkersnap.activity.SnapViewModel.Action.*
import com.prilelin.blinkersnap.activity.SnapViewModel.Mode
import com.prilelin.blinkersnap.activity.SnapViewModel.State
import com.prilelin.camera.imaging.MatUtilsKt
import com.prilelin.common.viewmodel.DisposableViewModel
import com.prilelin.licenseplatedetector.detector.PlateReader
import com.google.gson.Gson
import com.jakewharton.rxrelay.BehaviorRelay
import com.jakewharton.rxrelay.PublishRelay
import com.jakewharton.rxrelay.SerializedRelay
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.BackpressureStrategy
import rx.Observable
import java.io.File
import javax.inject.Inject

/**
 * Named copy for the Java State, as Kotlin gives a data class: each field keeps its value unless given.
 */
private fun State.copy(result: SnapData? = this.result, plate: String = this.plate, plateError: String = this.plateError,
                       state: String = this.state, stateError: String = this.stateError, vin: String = this.vin,
                       vinError: String = this.vinError, photoError: String = this.photoError, mode: Mode = this.mode,
                       cprEnabled: Boolean = isCprEnabled, failureCount: Int = this.failureCount,
                       showingCameraTip: Boolean = isShowingCameraTip, loading: Boolean = isLoading) =
        copy(result, plate, plateError, state, stateError, vin, vinError, photoError, mode, cprEnabled, failureCount,
                showingCameraTip, isCameraButtonEnabled, loading)

/**
 * A null initialState falls back to a default State. vehicleImageFile is where a captured photo is
 * saved before PhotoSaved reports its path.
 */
class DefaultSnapViewModel @Inject constructor(
    initialState: SnapViewModel.State?,
    vehicleApi: VehicleApi,
    private val carIdentifier: PlateReader,
    private val vehicleImageFile: File
) : DisposableViewModel(), SnapViewModel {

    // Every dispatched action, whether from the UI or from an epic, passes through this relay. The
    // reducer, the epics and observeEvents all subscribe to it.
    private val actionRelay: PublishRelay<Action> = PublishRelay.create()
    // Writes go through this wrapper so calls from different threads reach actionRelay one at a
    // time. Reads subscribe to actionRelay directly.
    private val actionConsumer: SerializedRelay<Action, Action> = SerializedRelay(actionRelay)

    // The behavior relay replays its latest State to new subscribers and gives getState a value it
    // can read at once.
    private val stateRelay = BehaviorRelay.create<State>(initialState ?: State())
    private val stateConsumer: SerializedRelay<State, State> = SerializedRelay(stateRelay)

    // Epics read the current fields through this method, as `state`. They see whatever State the
    // relay holds when their step runs.
    override fun getState(): State = stateRelay.value

    companion object SnapReducer {
        /**
         * Pure step from one State to the next. Any action not matched here, such as Submit or
         * CapturePhotoSuccess, returns the same State, so such actions only drive epics.
         */
        fun reduce(state: State, action: Action): State {
            return when (action) {
                is Action.PlateChanged -> state.copy(plate = action.plate, plateError = "")
                is Action.StateChanged -> state.copy(state = action.state, stateError = "")
                is Action.VinChanged -> state.copy(vin = action.vin, vinError = "")
                is Action.ModeChanged -> state.copy(mode = action.mode)
                is Action.CprDisabled -> state.copy(cprEnabled = false)
                is Action.CprEnabled -> state.copy(cprEnabled = true)
                is Action.CameraTip -> state.copy(showingCameraTip = true)
                is Action.HideTip -> state.copy(showingCameraTip = false)
                is Action.Dismiss -> state.copy(photoError = "", cprEnabled = false, showingCameraTip = false, loading = true)
                is Action.ErrorReported -> state.copy(photoError = action.error, loading = false)
                is Action.PhotoStarted -> state.copy(loading = true)
                is Action.PhotoSaved -> state.copy(result = SnapData(action.vehicle, action.vehicleImagePath), failureCount = 0, loading = false)
                is Action.PhotoError -> {
                    // after a second failed photo, fall back to plate entry
                    val failureCount = (state.failureCount + 1) % 2
                    // failureCount alternates between 0 and 1. Starting at 0, a first PhotoError
                    // sets it to 1 and keeps the mode. A second error, with failureCount already
                    // 1, sets it back to 0 and makes mode null, which is then forced to Plate.
                    val mode = if (state.failureCount < 1) state.mode else null

                    state.copy(photoError = action.error, mode = mode ?: Mode.Plate, failureCount = failureCount, loading = false)
                }
                is Action.PlateLookupStarted -> state.copy(loading = true)
                is Action.PlateLookupSucceeded -> state.copy(result = SnapData(action.vehicle))
                is Action.PlateLookupFailed -> state.copy(plateError = action.error)
                is Action.VinLookupStarted -> state.copy(loading = true)
                is Action.VinLookupSucceeded -> state.copy(result = SnapData(action.vehicle))
                is Action.VinLookupFailed -> state.copy(vinError = action.error)
                is Action.ProgressDismissed -> state.copy(loading = false)
                else -> state
            }
        }
    }

    init {
        // Turns a generic Submit into the lookup action for the current mode. The lookup epics
        // below pick that action up once it is dispatched back.
        val submitByModeEpic: Observable<Action> = actionRelay.filter { it is Submit }
                .flatMap {
                    // Uses the mode current when Submit is handled. Camera mode submits
                    // nothing.
                    when (state.mode) {
                        Mode.Camera -> Observable.empty<Action>()
                        Mode.Plate -> Observable.just<Action>(SubmitPlate.INSTANCE)
                        Mode.Vin -> Observable.just<Action>(SubmitVin.INSTANCE)
                    }
                }


        // switchMap drops an earlier capture still in progress when a new CapturePhotoSuccess
        // arrives. Each capture emits PhotoStarted first, then exactly one of PhotoSaved or
        // PhotoError.
        val photoCaptureEpic: Observable<Action> = actionRelay.filter { it is CapturePhotoSuccess }
                .map { it as CapturePhotoSuccess }
                .switchMap { action ->
                    val image: Observable<Action> = RxJavaInterop.toV1Observable(carIdentifier.detectFile(action.path), BackpressureStrategy.BUFFER)
                            .switchMap { details ->
                                val save: rx.Observable<Pair<Vehicle, String>> = MatUtilsKt.saveAsync(action.mat, vehicleImageFile)
                                        .map { file -> Pair(details.vehicle, file.absolutePath) }

                                // Saving runs only after detection yields details. The saved
                                // file's path is paired with the detected vehicle, so PhotoSaved
                                // carries both.
                                save
                            }
                            .map<Action> { (vehicle, path): Pair<Vehicle, String> -> PhotoSaved(vehicle, path) }
                            .onErrorReturn { PhotoError(it.message ?: "unable to save vehicle image") }

                    // Any error the reader reports while this capture is pending competes with the
                    // image result. take(1) keeps whichever arrives first and unsubscribes from
                    // the other.
                    val error: Observable<Action> = RxJavaInterop.toV1Observable(carIdentifier.errors(), BackpressureStrategy.BUFFER).map { PhotoError(it.message ?: "unable to find vehicle by photo") }

                    Observable.merge(image, error)
                            .take(1)
                            .startWith(PhotoStarted.INSTANCE)
                }

        // switchMap discards the result of an older lookup when a newer SubmitPlate arrives, so
        // only the latest plate's outcome is dispatched.
        val plateLookupEpic: Observable<Action> = actionRelay.filter { it is SubmitPlate }
                .map { it as SubmitPlate }
                .switchMap {
                    // Plate and state are read once here and carried in every resulting action.
                    // observeEvents can then report the exact values queried, even if the fields
                    // change meanwhile.
                    val plate = state.plate
                    val plateState = state.state

                    vehicleApi.getVehicle(plate, plateState)
                            .map<Action> { PlateLookupSucceeded(plate, plateState, it) }
                            .onErrorReturn { PlateLookupFailed(plate, plateState, it.message ?: "unable to find vehicle by plate") }
                            .startWith(PlateLookupStarted(plate, plateState))
                }

        val vinLookupEpic: Observable<Action> = actionRelay.filter { it is SubmitVin }
                .map { it as SubmitVin }
                .switchMap {
                    // The VIN is captured once, as in the plate lookup, and echoed in the Started,
                    // Succeeded and Failed actions.
                    val vin = state.vin

                    vehicleApi.getVehicle(vin)
                            .map<Action> { VinLookupSucceeded(vin, it) }
                            .onErrorReturn({ VinLookupFailed(vin, it.message ?: "unable to find vehicle by vin") })
                            .startWith(VinLookupStarted(vin))
                }

        // Calls detectFile on the given path and discards what it returns. ignoreElements means
        // this epic never dispatches an action.
        val processImageEpic: Observable<Action> = actionRelay.filter { it is ProcessImage }
                .map { it as ProcessImage }
                .doOnNext { carIdentifier.detectFile(it.path) }
                .cast(Action::class.java)
                .ignoreElements()

        // Matches by equality against the singleton instances. Start starts the reader, while both
        // CameraTip and Stop stop it, so showing the tip also pauses reading.
        val plateReaderStartStopEpic: Observable<Action> = actionRelay.filter {
                    it in listOf(CameraTip.INSTANCE, Start.INSTANCE, Stop.INSTANCE)
                }
                .doOnNext {
                    if (it == Start.INSTANCE) {
                        carIdentifier.start()
                    } else if (it == CameraTip.INSTANCE || it == Stop.INSTANCE) {
                        carIdentifier.stop()
                    }
                }
                .cast(Action::class.java)
                .ignoreElements()

        // Only submitByModeEpic, photoCaptureEpic, plateLookupEpic and vinLookupEpic emit actions.
        // The last two perform side effects only.
        val epics = listOf(submitByModeEpic, photoCaptureEpic, plateLookupEpic, vinLookupEpic, processImageEpic, plateReaderStartStopEpic)

        // Each action is reduced against the state current at that moment, and the result is
        // stored through setState. The buffer keeps actions from being dropped if reduction falls
        // behind.
        val reducedStates: Observable<Unit> = actionRelay.onBackpressureBuffer().map { setState(SnapReducer.reduce(state, it)) }

        bindToViewModel(reducedStates).subscribe()

        // Epic output is dispatched back into actionRelay so it is reduced and can start other
        // epics. For example, Submit in Plate mode yields SubmitPlate, which runs the plate
        // lookup.
        val dispatchedEpicActions: Observable<Action> = Observable.merge(epics).doOnNext(this::dispatch)

        bindToViewModel(dispatchedEpicActions).subscribe()

        // Each plate the reader recognises switches to a fresh subscription on the reader's
        // errors. Every later error, until the next plate, sends one failure report carrying that
        // plate's id and its JSON form.
        val lookupFailureReports: Observable<EmptyResponse> = RxJavaInterop.toV1Observable(carIdentifier.plates(), BackpressureStrategy.BUFFER)
                .switchMap { plate ->
                    RxJavaInterop.toV1Observable(carIdentifier.errors(), BackpressureStrategy.BUFFER)
                            .map { plate }
                }
                .map { plate ->
                    ReportLookupFailureRequest(
                            false,
                            plate.id,
                            Gson().toJson(plate),
                            null,
                            null,
                            null
                    )
                }
                .flatMap { vehicleApi.reportLookupFailure(it).onErrorResumeNext(Observable.empty<EmptyResponse>()) }

        // Empty handlers keep an error in this stream from being rethrown by subscribe. Individual
        // report failures are already swallowed by onErrorResumeNext.
        bindToViewModel(lookupFailureReports).subscribe({}, {})

    }

    override fun observeState(): Observable<State> = stateRelay.asObservable()

    // Maps actions to host events. For example, Dismiss gives SnapCancel, PhotoSaved gives
    // SnapReset, and both ErrorReported and PhotoError give SnapDismiss. Any other action maps to
    // Unit and is removed by the filter below.
    override fun observeEvents(): Observable<SnapRequest> = actionRelay.map {
            when (it) {
                is Dismiss -> SnapRequest.SnapCancel.instance
                is ErrorReported -> SnapRequest.SnapDismiss.instance
                is PhotoSaved -> SnapRequest.SnapReset.instance
                is PhotoError -> SnapRequest.SnapDismiss.instance
                is PlateLookupStarted -> SnapRequest.PlateStateQueryOne(it.plate, it.state)
                is PlateLookupSucceeded -> SnapRequest.PlateStateQueryTwo(it.plate, it.state)
                is PlateLookupFailed -> SnapRequest.PlateStateQueryThree(it.plate, it.state)
                is VinLookupStarted -> SnapRequest.VinQueryOne(it.vin)
                is VinLookupSucceeded -> SnapRequest.VinQueryTwo(it.vin)
                is VinLookupFailed -> SnapRequest.VinQueryThree(it.vin)
                else -> null
            } ?: Unit
    }.filter { it is SnapRequest }.cast(SnapRequest::class.java)

    // The parent's disposal runs first, then the plate reader is released.
    override fun dispose() {
        super.dispose()
        carIdentifier.release()
    }

    // Used by the UI and by the epic dispatch loop alike, so UI and epic actions are all
    // serialized through one consumer.
    override fun dispatch(action: Action) = actionConsumer.call(action)
    // The serialized consumer feeds stateRelay, which updates getState and pushes the new State to
    // observeState subscribers.
    fun setState(value: State) = stateConsumer.call(value)
}
