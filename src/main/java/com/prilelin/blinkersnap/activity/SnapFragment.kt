/*
 * Hosts a screen where a plate or VIN is entered either by typing into a two-page pager or through
 * the camera, and mirrors a SnapViewModel. Each binding maps one slice of the view model's state
 * onto views and turns user input back into dispatched actions, so control runs in a loop: state
 * stream, distinct slice, view update, input observable, viewModel.dispatch, new state. onCreate
 * must inject the view model before anything else touches it. onViewCreated wires the layout
 * bindings, onResume and onPause start and stop the view model and the camera, and the camera is
 * only built while the required permissions are granted. Results and events leave through the
 * SnapListener.
 */
package com.prilelin.blinkersnap.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.v4.view.ViewCompat
import android.support.v4.view.ViewPropertyAnimatorListener
import android.support.v7.view.ViewPropertyAnimatorCompatSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
import android.view.animation.AccelerateInterpolator
import com.prilelin.api.models.State
import com.prilelin.blinkersnap.R
import com.prilelin.blinkersnap.touch.GestureEvent
import com.prilelin.blinkersnap.touch.SnapHintViewObservablesKt.hideSnapHintEvents
import com.prilelin.blinkersnap.touch.ViewObservablesKt.touchEvents
import com.prilelin.camera.callbacks.GrayscaleProcessor
import com.prilelin.camera.callbacks.RotatedMatProcessor
import com.prilelin.camera.camera.RxCamera
import com.prilelin.common.util.IntentFactory
import com.prilelin.common.util.distinctUntilRefChanged
import com.prilelin.common.util.hideKeyboard
import com.prilelin.common.util.mapOptional
import com.prilelin.common.util.observeOnMain
import com.prilelin.common.util.switchMapFlatMap
import com.prilelin.permissions.Permission
import com.prilelin.permissions.PermissionResponse
import com.prilelin.permissions.PermissionResponseHandler
import com.prilelin.permissions.PermissionStatus
import com.prilelin.permissions.allPermissionsGranted
import com.prilelin.permissions.handleRequestPermissionsResult
import com.prilelin.permissions.requestPermissions
import com.prilelin.ui.DisplayUtils
import com.prilelin.ui.attributes.FragmentExtensions.mergeArguments
import com.prilelin.ui.widgets.dialog.SimpleDialog
import com.jakewharton.rxbinding.support.v4.view.pageSelections
import com.jakewharton.rxbinding.view.RxView
import com.jakewharton.rxbinding.view.clicks
import com.jakewharton.rxbinding.widget.itemSelections
import com.jakewharton.rxbinding.widget.textChanges
import com.jakewharton.rx.transformer.ReplayingShare
import com.trello.rxlifecycle.components.support.RxFragment
import com.trello.rxlifecycle.kotlin.bindToLifecycle
import kotlinx.android.synthetic.main.fragment_snap_car.*
import kotlinx.android.synthetic.main.view_snap_manual_plate.view.*
import kotlinx.android.synthetic.main.view_snap_manual_vin.view.*
import rx.Observable
import javax.inject.Inject

/**
 * Implements PermissionResponseHandler so that permission results reach handlePermissionResponses,
 * which either switches to camera mode or shows a dialog.
 */
class SnapFragment : RxFragment(), PermissionResponseHandler {

    /**
     * Filled by the Dagger component in onCreate; every binding below reads state from it and
     * dispatches actions to it, so nothing may use it before injection.
     */
    @Inject lateinit var viewModel: SnapViewModel
    /**
     * Can be set by the host before onCreate; otherwise onCreate falls back to the activity. It is
     * cleared in onDestroy, which is why the callers use safe calls.
     */
    var listener: SnapListener? = null

    companion object {
        val TAG = SnapFragment::class.java.simpleName
        private const val KEY_ENVIRONMENT = "key_environment"
        private const val KEY_CPR_ENABLED = "key_cpr_enabled"
        private const val KEY_VIEW_STATE = "key_view_state"
        /**
         * Used both for the allPermissionsGranted checks and for the request, so the checked set
         * and the requested set are always the same.
         */
        private val REQUIRED_PERMISSIONS = arrayOf<Permission>(
                Permission.Camera,
                Permission.WriteExternalStorage
        )

        /**
         * Stores the environment, the CPR flag and an initial view state in the arguments. The
         * state carries the requested mode, the same CPR flag and showCrop, so onCreate can build
         * the module without a saved state.
         */
        fun newInstance(environment: String,
                        cprEnabled: Boolean,
                        mode: SnapViewModel.Mode,
                        showCrop: Boolean) = SnapFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_ENVIRONMENT, environment)
                putBoolean(KEY_CPR_ENABLED, cprEnabled)
                // Stored under the same key that onSaveInstanceState writes, so onCreate reads one
                // key whether the fragment is new or recreated.
                putParcelable(KEY_VIEW_STATE,  SnapViewModel.State(null, "", "", "Select", "", "", "", "", mode, cprEnabled, 0, showCrop, true, false))
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the view model's current state under the key that onCreate passes to SnapModule,
        // so a recreated fragment resumes with the typed plate, VIN and mode.
        outState.putParcelable(KEY_VIEW_STATE, viewModel.getState())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Combines the arguments with any saved bundle; the getString and getBoolean defaults,
        // "production" and false, apply only when a key is absent.
        val args = mergeArguments(this, savedInstanceState)

        // Injection has to come first: bindPermissionState and every later binding use viewModel,
        // which is lateinit and would throw if read before this.
        DaggerSnapComponent.builder()
                .snapModule(
                        SnapModule(
                                activity!!.applicationContext,
                                args.getString(KEY_ENVIRONMENT, "production"),
                                args.getBoolean(KEY_CPR_ENABLED, false),
                                args.getParcelable(KEY_VIEW_STATE)
                        )
                )
                .build().inject(this)


        // Keeps a listener already set by the host; otherwise it uses the activity if it
        // implements SnapListener, and otherwise it fails fast. Without a listener, results would
        // have nowhere to go.
        listener = listener ?: activity as? SnapListener ?:
                throw IllegalArgumentException("SnapListener must be set")

        // Subscribed in onCreate, so under RxLifecycle this binding lasts until onDestroy rather
        // than being rebuilt with each view.
        bindPermissionState()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_snap_car, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // One shared stream for all layout bindings. ReplayingShare keeps a single upstream
        // subscription and replays the latest state to each later subscriber, so the seven
        // bindings below start from the same state.
        val stateChanges = viewModel.observeState().distinctUntilRefChanged().compose(ReplayingShare.instance())

        bindPlateVinPager(stateChanges)
        bindModeNavigation(stateChanges)
        bindHelpButton(stateChanges)
        bindCaptureButton(stateChanges)
        bindSubmitButton(stateChanges)
        bindCprButton(stateChanges)
        bindSnapResult(stateChanges)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Stops the keyboard from opening by itself when the screen appears, even though the pager
        // contains text fields.
        activity!!.window.setSoftInputMode(SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        handleRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun handlePermissionResponses(responses: Array<PermissionResponse>) {

        // The condition is true only if every response is Allowed; an empty array also passes,
        // because all() on no elements is true. Any denial shows the dialog instead of entering
        // camera mode.
        if (responses.map { it.permissionStatus }.all { it == PermissionStatus.Allowed }) {
            viewModel.dispatch(SnapViewModel.Action.ModeChanged(SnapViewModel.Mode.Camera))
        } else {
            showPermissionDenied(responses)
        }
    }

    override fun onResume() {
        super.onResume()
        // Start is paired with Stop in onPause, so the view model is only active while the
        // fragment is resumed.
        viewModel.dispatch(SnapViewModel.Action.Start.INSTANCE)

        // A separate shared stream from the one built in onViewCreated. Bindings subscribed here
        // end at onPause, so the camera is released and rebuilt on every pause and resume.
        val stateChanges = viewModel.observeState().distinctUntilRefChanged().compose(ReplayingShare.instance())

        // Permissions are checked again on each resume. Returning from the system permission
        // dialog or from app settings pauses and resumes the fragment, so the tips and camera
        // binding follow the new permission state.
        updateTips()
        bindCameraCapture(stateChanges)

        allowCameraButton.clicks()
                .observeOnMain()
                .bindToLifecycle(this)
                .subscribe { requestCameraPermission() }
    }

    override fun onPause() {
        super.onPause()
        viewModel.dispatch(SnapViewModel.Action.Stop.INSTANCE)
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.dispose()
        listener = null
    }

    /**
     * Forwards every view model event to the listener on the main thread for the fragment's whole
     * life.
     */
    private fun bindPermissionState() {
        viewModel.observeEvents()
                .observeOnMain()
                .bindToLifecycle(this)
                .subscribe { listener?.onSnapEvent(it) }
    }

    private fun bindPlateVinPager(stateModels: Observable<SnapViewModel.State>) {

        // mapOf keeps insertion order, so the plate page is index 0 and the VIN page is index 1.
        // bindModeNavigation relies on this order through its enumValues array.
        plateVinPager.adapter = SnapPagerAdapter(mapOf(
                Pair(getString(R.string.snap_plate), createPlateView(stateModels)),
                Pair(getString(R.string.snap_vin), createVinView(stateModels))
        ))
        // The second argument makes the tabs refresh their titles when the adapter changes.
        tabLayout.setupWithViewPager(plateVinPager, true)
    }

    private fun createPlateView(stateModels: Observable<SnapViewModel.State>): View {
        // Inflated without a parent because SnapPagerAdapter places it; bindings subscribed here
        // live with the fragment's view, not with the page.
        val view = activity!!.layoutInflater.inflate(R.layout.view_snap_manual_plate, null, false)

        stateModels
                .map { it.plate }
                .distinctUntilChanged()
                .observeOnMain()
                .switchMapFlatMap { plate ->
                    // only overwrite the field when the state differs, so typing keeps the cursor
                    if (view.plateInput.text.toString() != plate) {
                        // Writing the text makes textChanges report it, which is dispatched back
                        // as PlateChanged with the same value. The distinctUntilChanged on the
                        // plate slice stops that echo from rerunning this block.
                        view.plateInput.setText(plate)
                    }
                    // RxBinding's textChanges also emits the current text on subscribe, so the
                    // present field value is dispatched once each time this block runs.
                    view.plateInput.textChanges()
                }
                .bindToLifecycle(this)
                .subscribe { viewModel.dispatch(SnapViewModel.Action.PlateChanged(it.toString())) }

        stateModels
                .map { it.plateError }
                .distinctUntilChanged()
                .observeOnMain()
                .bindToLifecycle(this)
                .subscribe { view.plateInput.error = it.takeIf { it.isNotEmpty() } } // an empty one is none, as the reducer clears it

        // Index 0 is the "Select" placeholder, so the abbreviations sit at indices 1 and up.
        val states = listOf("Select") + State.abbreviatedNameList()
        // Entries are set once per inflated view; selections below are looked up in the same list,
        // so an index always maps back to one of these strings.
        view.stateSpinner.setEntries(states)
        stateModels
                .map { it.state }
                .distinctUntilChanged()
                .observeOnMain()
                .switchMapFlatMap { state ->
                    view.stateSpinner.setSelection(maxOf(states.indexOf(state), 0))
                    // itemSelections emits the current position on subscribe, so the selection
                    // just set is dispatched back once; distinctUntilChanged on the state slice
                    // keeps that from looping.
                    view.stateSpinner.itemSelections().map { states[it] }
                }
                .bindToLifecycle(this)
                .subscribe { viewModel.dispatch(SnapViewModel.Action.StateChanged(it)) }

        // Returned to the adapter map; its subscriptions are already running, so state changes
        // reach it before the pager shows it.
        return view
    }

    private fun createVinView(stateModels: Observable<SnapViewModel.State>): View {
        // Mirrors createPlateView for the VIN, with no spinner: text syncing, error display and
        // dispatch work the same way.
        val view = activity!!.layoutInflater.inflate(R.layout.view_snap_manual_vin, null, false)

        stateModels
                .map { it.vin }
                .distinctUntilChanged()
                .observeOnMain()
                .switchMapFlatMap { vin ->
                    // only overwrite the field when the state differs, so typing keeps the cursor
                    if (view.vinInput.text.toString() != vin) {
                        // Skipped when the field already matches, so an echo of the user's own
                        // typing never resets the text.
                        view.vinInput.setText(vin)
                    }
                    // Each run of this block emits the current text once on subscribe and every
                    // later edit as VinChanged.
                    view.vinInput.textChanges()
                }
                .bindToLifecycle(this)
                .subscribe { viewModel.dispatch(SnapViewModel.Action.VinChanged(it.toString())) }


        // An empty vinError clears the indicator, the same as for the plate.
        stateModels
                .map { it.vinError }
                .distinctUntilChanged()
                .observeOnMain()
                .bindToLifecycle(this)
                .subscribe { view.vinInput.error = it.takeIf { it.isNotEmpty() } }



        return view
    }

    private fun bindModeNavigation(stateModels: Observable<SnapViewModel.State>) {

        // Shared so that zip's two subscriptions read one upstream mode stream.
        val modes = stateModels
                .map { it.mode }.distinctUntilChanged().compose(ReplayingShare.instance())

        // the first mode is applied without animation, later changes are animated
        val navigationChanges = rx.Observable.zip(
                modes,
                modes.skip(1)
                        .map { true }
                        .startWith(false),
                { mode, animate -> mode to animate }
        )
                .distinctUntilChanged()
                .observeOnMain()
                .switchMapFlatMap {

                    // The second flag is false only for the first mode and true afterwards. For
                    // modes Camera then Plate, the pairs are (Camera, false) and (Plate, true), so
                    // the first layout uses duration 0 and later switches take 175 ms.
                    val (mode, isQuick) = it
                    when (mode) {
                        // Camera mode emits no actions, so the switch only hides the keyboard and
                        // moves the panel; leaving camera mode is triggered elsewhere, by a fling
                        // on plateVinTip.
                        SnapViewModel.Mode.Camera -> {
                            hasCameraAccess()
                            animateToPlateVin(isQuick)
                            Observable.never<SnapViewModel.Action.ModeChanged>()
                        }
                        SnapViewModel.Mode.Plate,
                        SnapViewModel.Mode.Vin -> {
                            animateToCamera(isQuick)
                            val enumValues = arrayOf(SnapViewModel.Mode.Plate, SnapViewModel.Mode.Vin)
                            // indexOf gives 0 for Plate and 1 for Vin, the same order as the pager
                            // pages.
                            plateVinPager.setCurrentItem(enumValues.indexOf(mode), isQuick)
                            // pageSelections emits the current page on subscribe; skip(1) drops
                            // it, so only a page the user chooses dispatches ModeChanged.
                            plateVinPager.pageSelections()
                                    .skip(1)
                                    .map { SnapViewModel.Action.ModeChanged(enumValues[it]) }
                        }
                    }
                }

        // Waits for the first global layout of plateVinGroup so that the screen-height based y
        // targets apply to a laid-out view, then starts the navigation stream once.
        RxView.globalLayouts(plateVinGroup)
                .take(1)
                .flatMap { navigationChanges }
                .bindToLifecycle(this)
                .subscribe { action -> viewModel.dispatch(action) }

    }

    private fun hasCameraAccess(): Boolean? {
        // Returns whatever hideKeyboard returns, or null when the fragment has no activity; the
        // caller ignores the value.
        return activity?.hideKeyboard()
    }

    @SuppressLint("RestrictedApi")
    private fun animateToCamera(quick: Boolean) {

        // Fades in the backdrop (to 55 percent), the action group and the pager, fades out the
        // camera controls and the tip, and moves plateVinGroup's top to
        // DisplayUtils.toPixels(200). All parts share one interpolator and duration.
        ViewPropertyAnimatorCompatSet()
                .play(ViewCompat.animate(backdrop)
                        .withLayer()
                        .alpha(.55f)
                        .setListener(createShowListener {
                            // Show listeners set VISIBLE when the animation starts, so the fade-in
                            // can be seen.
                            backdrop.visibility = View.VISIBLE
                        }))
                .play(ViewCompat.animate(cameraActionGroup)
                        .withLayer()
                        .alpha(1f)
                        .setListener(createShowListener {
                            cameraActionGroup.visibility = View.VISIBLE
                        }))
                .play(ViewCompat.animate(cameraControlsGroup)
                        .withLayer()
                        .alpha(0f)
                        .setListener(createHideListener {
                            // Hide listeners set GONE only when the animation ends, so the
                            // fade-out plays first. A cancelled animation leaves the visibility
                            // unchanged.
                            cameraControlsGroup.visibility = View.GONE
                        }))
                .play(ViewCompat.animate(plateVinPager)
                        .withLayer()
                        .alpha(1f)
                        .setListener(createShowListener {
                            plateVinPager.visibility = View.VISIBLE
                        }))
                .play(ViewCompat.animate(plateVinTip)
                        .withLayer()
                        .alpha(0f)
                        .setListener(createHideListener {
                            plateVinTip.visibility = View.GONE
                        }))
                .play(ViewCompat.animate(plateVinGroup)
                        .withLayer()
                        .y(DisplayUtils.toPixels(200))
                )
                .setInterpolator(AccelerateInterpolator())
                .setDuration(if (quick) 175L else 0L)
                .start()
    }

    @SuppressLint("RestrictedApi")
    private fun animateToPlateVin(quick: Boolean) {

        // The reverse of animateToCamera. It hides the backdrop, the action group and the pager,
        // and shows the camera controls and the tip. It also drops plateVinGroup to toPixels(64)
        // above the bottom of the screen, so only that strip stays on screen.
        ViewPropertyAnimatorCompatSet()
                .play(ViewCompat.animate(backdrop)
                        .withLayer()
                        .alpha(0f)
                        .setListener(createHideListener {
                            backdrop.visibility = View.GONE
                        }))
                .play(ViewCompat.animate(cameraActionGroup)
                        .withLayer()
                        .alpha(0f)
                        .setListener(createHideListener {
                            cameraActionGroup.visibility = View.GONE
                        }))
                .play(ViewCompat.animate(cameraControlsGroup)
                        .withLayer()
                        .alpha(1f)
                        .setListener(createShowListener {
                            cameraControlsGroup.visibility = View.VISIBLE
                        }))
                .play(ViewCompat.animate(plateVinPager)
                        .withLayer()
                        .alpha(0f)
                        .setListener(createHideListener {
                            plateVinPager.visibility = View.GONE
                        }))
                .play(ViewCompat.animate(plateVinTip)
                        .withLayer()
                        .alpha(1f)
                        .setListener(createShowListener {
                            plateVinTip.visibility = View.VISIBLE
                        }))
                .play(ViewCompat.animate(plateVinGroup)
                        .withLayer()
                        .y(DisplayUtils.getScreenHeight() - DisplayUtils.toPixels(64))
                )
                .setInterpolator(AccelerateInterpolator())
                .setDuration(if (quick) 175L else 0L)
                .start()
    }

    /**
     * With permissions, a new camera is built for each distinct CPR flag. Without them, entering
     * camera mode requests them instead.
     */
    private fun bindCameraCapture(stateModels: Observable<SnapViewModel.State>) {

        if (allPermissionsGranted(*REQUIRED_PERMISSIONS)) {
            stateModels
                    .map { it.isCprEnabled }
                    .distinctUntilChanged()
                    .switchMapFlatMap { cprEnabled ->
                        val config = RxCamera.Config(activity!!)

                        // The rotation processor exists only while CPR is enabled; without it, the
                        // frame source below is Observable.never().
                        val cpr = if (cprEnabled) RotatedMatProcessor(640, 480, config.rotation) else null

                        val pictures = context!!.let { context ->
                            GrayscaleProcessor(context, 1000, 750)
                        }

                        // A fresh camera per CPR value. The doOnUnsubscribe below disposes it when
                        // the flag changes, or when the binding ends at onPause.
                        val rxCamera = RxCamera(config, cpr, null, pictures)
                        rxCamera.errorState.subscribe { Log.w(TAG, it.toString()) }

                        // Attaches the preview to cameraView before any capture can be requested.
                        rxCamera.attach(cameraView)

                        val cprFrames = cpr?.relay ?: Observable.never()

                        // Frames and shutter clicks become actions only while the mode is Camera;
                        // switching away swaps in never(), which stops both.
                        stateModels
                                .map { it.mode == SnapViewModel.Mode.Camera }
                                .distinctUntilChanged()
                                .observeOnMain()
                                .switchMap<SnapViewModel.Action> { isCameraMode ->
                                    if (isCameraMode) {
                                        // Each CPR frame becomes ProcessFrame; each shutter click
                                        // runs one capture sequence from buildCaptureActions.
                                        Observable.merge(
                                                cprFrames.map { SnapViewModel.Action.ProcessFrame(it) },
                                                takePictureButton.clicks()
                                                        .flatMap { buildCaptureActions(rxCamera, pictures) }
                                        )
                                    } else {
                                        Observable.never()
                                    }
                                }
                                .doOnUnsubscribe {
                                    // Releases the camera whenever this inner stream is dropped,
                                    // so only one camera instance is live at a time.
                                    rxCamera.dispose()
                                }
                    }
                    .bindToLifecycle(this)
                    .subscribe { action -> viewModel.dispatch(action) }
        } else {
            // Without permissions, each switch into camera mode asks for them again; a denial then
            // shows the dialog through handlePermissionResponses.
            stateModels
                    .map { it.mode == SnapViewModel.Mode.Camera }
                    .distinctUntilChanged()
                    .filter { it }
                    .bindToLifecycle(this)
                    .subscribe { requestCameraPermission() }
        }
    }

    private fun updateTips() {
        if (allPermissionsGranted(*REQUIRED_PERMISSIONS)) {
            // Only one of the two tips is visible, chosen from the current permission state.
            cameraDisabledTip.visibility = View.GONE
            cameraEnabledTip.visibility = View.VISIBLE

            // A fling on the enabled tip enters camera mode; other gestures are ignored.
            touchEvents(cameraEnabledTip)
                    .filter { it is GestureEvent.FlingEvent }
                    .bindToLifecycle(this)
                    .subscribe {
                        viewModel.dispatch(SnapViewModel.Action.ModeChanged(SnapViewModel.Mode.Camera))
                    }
        } else {
            cameraEnabledTip.visibility = View.GONE
            cameraDisabledTip.visibility = View.VISIBLE

            // A tap on the disabled tip asks for permissions instead.
            cameraDisabledTip.clicks()
                    .bindToLifecycle(this)
                    .subscribe { requestCameraPermission() }
        }

        // A fling on plateVinTip, the tip shown during camera mode, returns to the plate page.
        touchEvents(plateVinTip)
                .filter { it is GestureEvent.FlingEvent }
                .observeOnMain()
                .bindToLifecycle(this)
                .subscribe {
                    viewModel.dispatch(SnapViewModel.Action.ModeChanged(SnapViewModel.Mode.Plate))
                }
    }

    private fun showPermissionDenied(responses: Array<PermissionResponse>) {

        // Lists each denied response's string form, one per line, above the denial text.
        val noAccess = responses.filter { it.permissionStatus != PermissionStatus.Allowed }.joinToString(separator = "\n")

        SimpleDialog(context!!, null, getString(R.string.snap_permissions_denied_title),
                null, "$noAccess\n${getString(R.string.snap_permissions_denied_content)}",
                null, getString(R.string.snap_permissions_positive),
                View.OnClickListener {
                    // The positive button opens this app's settings screen, where denied
                    // permissions can be granted. The next onResume then checks them again.
                    val intent = IntentFactory.appSettingsIntent(context!!)
                    startActivity(intent)
                }, null, getString(R.string.snap_permissions_negative), null, null, false, false, false).show()
    }

    private fun bindHelpButton(stateModels: Observable<SnapViewModel.State>) {

        // Swaps between two input sources: while the tip shows, the hint's hide gestures emit
        // HideTip; otherwise help button clicks emit CameraTip.
        stateModels
                .map { it.isShowingCameraTip }
                .distinctUntilChanged()
                .observeOnMain()
                .switchMap<SnapViewModel.Action> {
                    if (it) {
                        // INVISIBLE rather than GONE keeps the button's space, so the layout does
                        // not shift while the hint is open.
                        helpButton.visibility = View.INVISIBLE
                        snapHintView.setHintVisible(true)
                        hideSnapHintEvents(snapHintView)
                                .map { SnapViewModel.Action.HideTip.INSTANCE }
                    } else {
                        snapHintView.setHintVisible(false)
                        helpButton.visibility = View.VISIBLE

                        helpButton.clicks()
                                .map { SnapViewModel.Action.CameraTip.INSTANCE }
                    }
                }
                .bindToLifecycle(this)
                .subscribe { action -> viewModel.dispatch(action) }
    }

    private fun bindCaptureButton(stateModels: Observable<SnapViewModel.State>) {
        stateModels
                .map { it.isCameraButtonEnabled }
                .distinctUntilChanged()
                .observeOnMain()
                .bindToLifecycle(this)
                .subscribe(takePictureButton::setEnabled)
    }

    private fun bindSubmitButton(stateModels: Observable<SnapViewModel.State>) {
        stateModels
                .map { it.isSubmitEnabled }
                .distinctUntilChanged()
                .observeOnMain()
                .switchMapFlatMap {
                    // Clicks are listened to only while submit is enabled; a disabled button maps
                    // to never(), so Submit cannot be dispatched from it.
                    submitButton.isEnabled = it

                    if (it) {
                        submitButton.clicks()
                    } else {
                        Observable.never()
                    }
                }
                .bindToLifecycle(this)
                .subscribe { viewModel.dispatch(SnapViewModel.Action.Submit.INSTANCE) }
    }

    private fun bindCprButton(stateModels: Observable<SnapViewModel.State>) {

        // The button stays hidden; its label is still kept in step with the CPR flag.
        cprButton.visibility = View.GONE

        stateModels
                .map { it.isCprEnabled }
                .distinctUntilChanged()
                .observeOnMain()
                .bindToLifecycle(this)
                .subscribe { cprEnabled ->
                    cprButton.text = if (cprEnabled) {
                        getString(R.string.cpr_on)
                    } else {
                        getString(R.string.cpr_off)
                    }
                }
    }

    /**
     * Hands each distinct result to the listener on the main thread.
     */
    private fun bindSnapResult(stateModels: Observable<SnapViewModel.State>) {
        stateModels
                .mapOptional { it.result }
                .distinctUntilChanged()
                .observeOnMain()
                .bindToLifecycle(this)
                .subscribe { listener?.onSnapResult(it) }
    }

    /**
     * For each click, the sequence is CaptureDone, then PictureTaken per takePicture emission (or
     * PhotoError), then one CapturePhotoSuccess (or PhotoError). The fallback strings are used
     * when an error has no message.
     */
    private fun buildCaptureActions(rxCamera: RxCamera,
                                    pictures: GrayscaleProcessor): Observable<SnapViewModel.Action> {
        // Emits CaptureDone first, then PictureTaken or Failed, then the first processed picture
        // or Failed. concat waits for takePicture to finish before listening for pictures.
        // onErrorReturn turns each error into Failed, so a failed capture never ends the click
        // stream. The preview restarts after each capture sequence ends, so another shot can be
        // taken; the camera is released when the capture binding unsubscribes (onPause).
        return Observable.concat(
                rxCamera.takePicture()
                        .map<SnapViewModel.Action> { SnapViewModel.Action.PictureTaken.INSTANCE }
                        .onErrorReturn { SnapViewModel.Action.PhotoError(it.message ?: getString(R.string.snap_capture_failure)) },
                pictures.asObservable()
                        .take(1)
                        .map<SnapViewModel.Action> { SnapViewModel.Action.CapturePhotoSuccess(it.fullMat, it.grayPath) }
                        .onErrorReturn { SnapViewModel.Action.PhotoError(it.message ?: getString(R.string.snap_process_failure)) }
        )
                .startWith(SnapViewModel.Action.CaptureDone.INSTANCE)
                .doAfterTerminate { rxCamera.pauseSurface() }
    }

    private fun requestCameraPermission() {
        // Asks for camera and storage together, using the same list that allPermissionsGranted
        // checks.
        requestPermissions(*REQUIRED_PERMISSIONS)
    }

    /**
     * Runs f when the animation starts and does nothing on end or cancel.
     */
    fun createShowListener(f : (View) -> Unit): ViewPropertyAnimatorListener {
        return object : ViewPropertyAnimatorListener {
            override fun onAnimationStart(view: View) {
                f(view)
            }

            override fun onAnimationEnd(view: View) {
            }

            override fun onAnimationCancel(view: View) {
            }
        }
    }

    /**
     * Runs f only when the animation ends, so a cancelled hide never calls f.
     */
    fun createHideListener(f : (View) -> Unit): ViewPropertyAnimatorListener {
        return object : ViewPropertyAnimatorListener {
            override fun onAnimationStart(view: View) {
            }

            override fun onAnimationEnd(view: View) {
                f(view)
            }

            override fun onAnimationCancel(view: View) {
            }
        }
    }
}
