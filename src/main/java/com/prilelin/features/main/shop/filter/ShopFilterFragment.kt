/*
 * Drives the shop filter screen: range sliders for price, year and mileage, spinners for fuel
 * type, drivetrain, transmission, seats and distance, a horizontal color chooser, and a location
 * dialog. The fragment is a passive view: every user action becomes a ShopFilterMVVM.Event pushed
 * into one relay that the ViewModel reads through getEvents, and the ViewModel answers with
 * ViewState values that are split per field and written back into the widgets. onResume wires the
 * widget-to-event streams, then the state-to-widget streams, and attaches the ViewModel last;
 * onPause detaches it. Location errors open one of several dialogs that are built on first need
 * and then reused.
 */
package com.prilelin.features.main.shop.filter

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SwitchCompat
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import butterknife.BindView
import butterknife.OnClick
import com.afollestad.materialdialogs.MaterialDialog
import com.jakewharton.rx.transformer.ReplayingShare
import com.prilelin.R
import com.prilelin.analytics.breadcrumb.Logger
import com.prilelin.analytics.hub.AnalyticsTracker
import com.prilelin.analytics.shop.ShopEvents
import com.prilelin.android.common.ui.LifecycleTarget
import com.prilelin.base.BaseRxFragment
import com.prilelin.common.util.appSettingsIntent
import com.prilelin.common.util.filterByType
import com.prilelin.common.util.locationSettingsIntent
import com.prilelin.common.util.observeOnMain
import com.prilelin.common.util.playServicesIntent
import com.prilelin.features.posting.PlaceAutocompleteAdapter
import com.prilelin.models.SpinnerData
import com.prilelin.reusable.LocationError
import com.prilelin.reusable.LocationViewModel
import com.prilelin.ui.widgets.button.MainCTA
import com.prilelin.ui.widgets.input.BlinkerSpinner
import com.prilelin.ui.widgets.text.Headline5TextView
import com.prilelin.util.HorizontalColorChooserAdapter
import com.prilelin.util.events.RangeSeekBarEvents
import com.prilelin.widgets.ClearableAutoCompleteEditText
import com.prilelin.widgets.rangeslider.RangeSeekBarSliderKt
import com.google.android.gms.common.api.Status
import com.jakewharton.rxbinding.widget.RxAdapterView
import com.jakewharton.rxrelay.PublishRelay
import com.trello.rxlifecycle.kotlin.bindToLifecycle
import org.florescu.android.rangeseekbar.RangeSeekBar
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Arrays
import javax.inject.Inject

/**
 * Besides acting as the MVVM view, the fragment serves as the item click listener of the place
 * autocomplete list inside the location dialog, which is why it implements
 * AdapterView.OnItemClickListener.
 */
class ShopFilterFragment : BaseRxFragment(),
    AdapterView.OnItemClickListener, LifecycleTarget,
    ShopFilterMVVM.View {

    @Inject lateinit var analyticsHub : AnalyticsTracker
    @Inject lateinit var breadcrumber : Logger

    /**
     * Single outlet for all user events. A PublishRelay keeps no history, so an event emitted
     * while nothing is subscribed is dropped, and it never ends with an error or completion.
     */
    private val eventsRelay = PublishRelay.create<ShopFilterMVVM.Event>()
    override fun getEvents(): rx.Observable<ShopFilterMVVM.Event> = eventsRelay.asObservable()

    @BindView(R.id.priceSeekBar) lateinit var priceSeekBar : RangeSeekBar<Int>
    @BindView(R.id.mileageSeekBar) lateinit var mileageSeekBar : RangeSeekBar<Int>
    @BindView(R.id.yearSeekBar) lateinit var yearSeekBar : RangeSeekBar<Int>

    /**
     * These five dialogs stay null until the matching location error first needs them, and are
     * then kept and shown again instead of being rebuilt.
     */
    private var noGpsPermissionsDialog : MaterialDialog? = null
    private var noGpsSettingsDialog : MaterialDialog? = null
    private var resolveGpsPermissionsDialog : MaterialDialog? = null
    private var resolveGpsSettingsDialog : MaterialDialog? = null
    private var playServicesDialog : MaterialDialog? = null

    /**
     * Built the first time a DistanceSettings value arrives; autoCompleteEditText and
     * locationSwitch below are looked up inside it at that moment and stay null until then.
     */
    private var setLocationDialog : MaterialDialog? = null

    private var autoCompleteEditText : ClearableAutoCompleteEditText? = null
    private var locationSwitch : SwitchCompat? = null
    /**
     * Kept in a field so that onLocationsSettings can remove it, set the switch from state, and
     * put it back without the programmatic change being reported as a user change.
     */
    private val onCheckChangedListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        eventsRelay.call(ShopFilterMVVM.Event.UseMyLocationChanged(isChecked))
    }

    /**
     * Assigned in initFilterMenu from onViewCreated; subscribeViews and the colors subscription in
     * onResume read it, so both depend on the view having been created first.
     */
    private lateinit var colorChooserAdapter: HorizontalColorChooserAdapter

    override fun onCreateView(inflater : LayoutInflater, container : ViewGroup?, savedInstanceState : Bundle?) : View =
            inflater.inflate(R.layout.fragment_shop_filter, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initFilterMenu()
    }

    override fun onActivityCreated(savedInstanceState : Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // activity!! throws if the fragment is not attached when this runs.
        activity!!.setTitle(getString(R.string.filter_title))
        // Without this call onCreateOptionsMenu is never invoked and the reset item does not
        // appear.
        this.setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.reset, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
            when(item.itemId) {
                R.id.reset -> {
                    // Returning true marks the item as consumed. The fields are not reset here;
                    // the ViewModel is expected to answer with a new Content state that the
                    // subscriptions below write into the widgets.
                    eventsRelay.call(ShopFilterMVVM.Event.ResetFilters)
                    true
                }

                else -> super.onOptionsItemSelected(item)
            }


    override fun onResume() {
        super.onResume()

        // Needs viewModel to be assigned already, because the spinner streams in subscribeViews
        // wait on viewModel.state.
        subscribeViews()
        // ReplayingShare shares one upstream subscription among all the streams below and hands
        // the latest state to any subscriber that joins later, so every per-field stream starts
        // from the current state.
        val stateChanges = viewModel.state.compose(ReplayingShare.instance())
        val contentChanges = stateChanges.filterByType(ShopFilterMVVM.ViewState.Content::class.java)

        // distinctUntilChanged runs before the filter, so onLoading runs each time the state turns
        // to Loading: for Loading, Content, Loading the map gives true, false, true, and it runs
        // twice.
        stateChanges
            .map { it is ShopFilterMVVM.ViewState.Loading }
            .distinctUntilChanged()
            .filter { it }
            .observeOnMain()
            .bindToLifecycle(this)
            .subscribe { onLoading() }

        // Same shape as above: onLoadingSuccess runs each time the state turns to Content, not
        // for a Content that follows another.
        stateChanges
            .map { it is ShopFilterMVVM.ViewState.Content }
            .distinctUntilChanged()
            .filter { it }
            .observeOnMain()
            .bindToLifecycle(this)
            .subscribe { onLoadingSuccess() }

        // A failed load stops the spinner and shows its error.
        stateChanges.filterByType(ShopFilterMVVM.ViewState.Error::class.java)
            .observeOnMain()
            .bindToLifecycle(this)
            .subscribe {
                // The error branch hides only the spinner; the content layout keeps whatever
                // visibility it had before.
                view!!.findViewById<ProgressBar>(R.id.loadingSpinner).visibility = View.INVISIBLE
                showError(it.throwable, breadcrumber)
            }

        // distinctUntilChanged keeps a slider from being reapplied when some other field of
        // Content changes. Colors, distance settings and zip have no such guard and run on every
        // Content state.
        contentChanges.map { it.price }
            .distinctUntilChanged()
            .observeOnMain()
            .bindToLifecycle(this)
            .subscribe { RangeSeekBarSliderKt.applySlider(priceSeekBar, it) }

        contentChanges.map { it.year }
            .distinctUntilChanged()
            .observeOnMain()
            .bindToLifecycle(this)
            .subscribe { RangeSeekBarSliderKt.applySlider(yearSeekBar, it) }

        contentChanges.map { it.mileage }
            .distinctUntilChanged()
            .observeOnMain()
            .bindToLifecycle(this)
            .subscribe { RangeSeekBarSliderKt.applySlider(mileageSeekBar, it) }

        contentChanges.map { it.resultCount }
            .distinctUntilChanged()
            .observeOnMain()
            .bindToLifecycle(this)
            .subscribe {
                // getQuantityString picks the plural form from the count and also passes the count
                // as the format argument, so a count of 1 and a count of 12 get different wording
                // for the same button.
                view!!.findViewById<MainCTA>(R.id.setFilterButton).text =
                        resources.getQuantityString(R.plurals.number_of_results_button, it, it)
            }

        contentChanges.map { it.colors }
            .observeOnMain()
            .bindToLifecycle(this)
            .subscribe { colorChooserAdapter.setColors(it) }

        // This runs on every Content state, so the switch is re-synced and the dialog may be shown
        // again each time.
        contentChanges.map { it.distanceSettings }
            .observeOnMain()
            .bindToLifecycle(this)
            .subscribe { onLocationsSettings(it) }

        contentChanges.map { it.zip }
            .observeOnMain()
            .bindToLifecycle(this)
            .subscribe { onZip(it) }

        contentChanges.map { it.distance }
            .distinctUntilChanged()
            .observeOnMain()
            .bindToLifecycle(this)
            .subscribe { onDistanceChanged(it) }

        contentChanges.map { it.fuelType }
            .distinctUntilChanged()
            .observeOnMain()
            .bindToLifecycle(this)
            .subscribe { onFuelTypesChanged(it) }

        contentChanges.map { it.transmission }
            .distinctUntilChanged()
            .observeOnMain()
            .bindToLifecycle(this)
            .subscribe { onTransmissionChanged(it) }

        contentChanges.map { it.drivetrain }
            .distinctUntilChanged()
            .observeOnMain()
            .bindToLifecycle(this)
            .subscribe { onDrivetrainChanged(it) }

        // A null seats value is turned into Seats.None before distinctUntilChanged, so null
        // followed by None counts as no change, and the later it!! always has a value.
        contentChanges.map { it.seats }
            .map { it ?: Seats.None }
            .distinctUntilChanged()
            .observeOnMain()
            .bindToLifecycle(this)
            .subscribe { onSeatingCapacityChanged(it!!) }

        // An error is handled once each time the location dialog opens, so a dismissed error
        // dialog does not come back with every later Content state.
        contentChanges.map { Pair(it.error, it.distanceSettings.isVisible) }
            .distinctUntilChanged()
            .observeOnMain()
            .bindToLifecycle(this)
            .subscribe( {
                    // handleError ignores the error unless the location dialog is currently
                    // showing.
                    handleError(it.first)
                }, {
                    // An error in this stream ends the subscription after it is logged, so
                    // location errors stop being handled until the next onResume subscribes again.
                    logError(it, breadcrumber)
                })

        // Attached only after every subscription above exists, so the first states the ViewModel
        // emits already have somewhere to go.
        viewModel.attach(this)
    }

    private fun onZip(zip : String?) {
        // The distance spinner works only once a zip is known; a null zip disables it and puts the
        // set-location prompt in the zip field instead.
        view!!.findViewById<BlinkerSpinner>(R.id.distanceSpinner).setEnabled(zip != null)
        view!!.findViewById<Headline5TextView>(R.id.zipCodeText).text =
                if(zip == null)
                getString(R.string.set_location_button)
                else zip
    }

    override fun onPause() {
        // Detached before super.onPause; the subscriptions made in onResume through
        // bindToLifecycle end at pause, so each resume builds a fresh set rather than stacking
        // duplicates.
        viewModel.detach()
        super.onPause()
    }

    /**
     * Must be assigned by whoever creates the fragment before onResume runs, otherwise the first
     * read throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ShopFilterMVVM.ViewModel

    private fun onLoading() {
        view!!.findViewById<ProgressBar>(R.id.loadingSpinner).visibility = View.VISIBLE
        // INVISIBLE rather than GONE keeps the content's layout space while the spinner shows.
        view!!.findViewById<LinearLayout>(R.id.content).visibility = View.INVISIBLE
    }

    private fun onLoadingSuccess() {
        view!!.findViewById<ProgressBar>(R.id.loadingSpinner).visibility = View.INVISIBLE
        view!!.findViewById<LinearLayout>(R.id.content).visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        // Removes the focus listener that onLocationsSettings put on the dialog's search field.
        autoCompleteEditText?.setEditTextOnFocusChangeListener(null)
        // hide() closes the dialog without dismissing it, so the dismiss listener that submits
        // distance settings does not fire while the view is being torn down.
        setLocationDialog?.hide()
        super.onDestroyView()
    }

    private fun subscribeViews() {
        // Spinner selections are only observed once the content state has arrived
        val contentDelay = viewModel.state
                .observeOnMain()
                .filter { it is ShopFilterMVVM.ViewState.Content }
                .compose(ReplayingShare.instance())

        RangeSeekBarEvents.valueChanges(priceSeekBar)
                .bindToLifecycle(this)
                .subscribe {
                    // The event carries the slider's current selected bounds read at emit time,
                    // not the payload of the change event.
                    eventsRelay.call(ShopFilterMVVM.Event.PriceChanged(priceSeekBar.selectedMinValue.toInt(), priceSeekBar.selectedMaxValue.toInt()))
                }

        RangeSeekBarEvents.valueChanges(yearSeekBar)
                .bindToLifecycle(this)
                .subscribe {
                    eventsRelay.call(ShopFilterMVVM.Event.YearsChanged(yearSeekBar.selectedMinValue.toInt(), yearSeekBar.selectedMaxValue.toInt()))
                }

        RangeSeekBarEvents.valueChanges(mileageSeekBar)
                .bindToLifecycle(this)
                .subscribe {
                    eventsRelay.call(ShopFilterMVVM.Event.MilesChanged(mileageSeekBar.selectedMinValue.toInt(), mileageSeekBar.selectedMaxValue.toInt()))
                }

        val distanceSpinner = view!!.findViewById<BlinkerSpinner>(R.id.distanceSpinner)

        RxAdapterView.selectionEvents(distanceSpinner)
                .delaySubscription(contentDelay)
                .skip(1)
                .observeOnMain()
                .bindToLifecycle(this)
                .subscribe {
                    // The selected display name is mapped back to its Distance entry, and only
                    // that entry's distance number travels in the event.
                    eventsRelay.call(ShopFilterMVVM.Event.DistanceChanged(Distance.fromDisplayName(view!!.findViewById<BlinkerSpinner>(R.id.distanceSpinner).selectedItem.toString()).distance))
                }

        // With no skip, the selection present at subscribe time is sent once as FuelTypeChanged;
        // distinctUntilChanged then drops reselecting the same item, including the reselection
        // caused by onFuelTypesChanged. The drivetrain and transmission spinners below use the
        // same shape.
        RxAdapterView.selectionEvents(view!!.findViewById<BlinkerSpinner>(R.id.fuelTypeSpinner))
                .delaySubscription(contentDelay)
                .map { view!!.findViewById<BlinkerSpinner>(R.id.fuelTypeSpinner).selectedItem }
                .filter { null != it }
                .distinctUntilChanged()
                .observeOnMain()
                .bindToLifecycle(this)
                .subscribe {
                    eventsRelay.call(ShopFilterMVVM.Event.FuelTypeChanged(it as String))
                }

        RxAdapterView.selectionEvents(view!!.findViewById<BlinkerSpinner>(R.id.drivetrainSpinner))
                .delaySubscription(contentDelay)
                .map { view!!.findViewById<BlinkerSpinner>(R.id.drivetrainSpinner).selectedItem }
                .filter { null != it }
                .distinctUntilChanged()
                .observeOnMain()
                .bindToLifecycle(this)
                .subscribe {
                    eventsRelay.call(ShopFilterMVVM.Event.DrivetrainChanged(it as String))
                }

        RxAdapterView.selectionEvents(view!!.findViewById<BlinkerSpinner>(R.id.transmissionSpinner))
                .delaySubscription(contentDelay)
                .map { view!!.findViewById<BlinkerSpinner>(R.id.transmissionSpinner).selectedItem }
                .filter { null != it }
                .distinctUntilChanged()
                .observeOnMain()
                .bindToLifecycle(this)
                .subscribe {
                    eventsRelay.call(ShopFilterMVVM.Event.TransmissionChanged(it as String))
                }

        // Seats combines both guards: skip(1) drops the initial selection, and
        // distinctUntilChanged drops repeats. The display name is mapped back to a Seats value.
        RxAdapterView.selectionEvents(view!!.findViewById<BlinkerSpinner>(R.id.seatsSpinner))
                .delaySubscription(contentDelay)
                .skip(1)
                .map { view!!.findViewById<BlinkerSpinner>(R.id.seatsSpinner).selectedItem }
                .filter { null != it }
                .distinctUntilChanged()
                .observeOnMain()
                .bindToLifecycle(this)
                .subscribe {
                    eventsRelay.call(
                            ShopFilterMVVM.Event.SeatsChanged(
                                    Seats.fromName(it as String)))
                }

        colorChooserAdapter.observeSelection()
                .bindToLifecycle(this)
                .subscribe {
                    eventsRelay.call(ShopFilterMVVM.Event.ColorsChanged(it))
                }
    }

    override fun onItemClick(parent : AdapterView<*>, view : View, position : Int, id : Long) {
        dismissKeyboard()
        // The keyboard is closed first. The adapter is cast to PlaceAutocompleteAdapter, which
        // holds only while the dialog's search field uses the adapter from DistanceSettings; any
        // other adapter throws ClassCastException here.
        eventsRelay.call(ShopFilterMVVM.Event.PlaceItemClicked((parent.adapter as PlaceAutocompleteAdapter).getItem(position)))
    }

    @OnClick(R.id.setFilterButton)
    @JvmName("setFilter\$app_productionRelease")
    internal fun setFilter() {
        // The analytics event is tracked before the submit event is emitted, and whatever the
        // ViewModel does after that point does not affect it.
        analyticsHub.track(ShopEvents.INSTANCE.searchApplied)
        eventsRelay.call(ShopFilterMVVM.Event.SubmitFilters)
    }

    @OnClick(R.id.zipCodeText)
    @JvmName("setLocation\$app_productionRelease")
    internal fun setLocation() = eventsRelay.call(ShopFilterMVVM.Event.LocationClicked)

    private fun onDistanceChanged(distance: Int) {
        // The enum ordinal is used as the spinner position, which holds because initFilterMenu
        // fills this spinner from Distance.values() in the same order.
        view!!.findViewById<BlinkerSpinner>(R.id.distanceSpinner).setSelection(Distance.fromDistance(distance).ordinal)
    }

    private fun onFuelTypesChanged(spinnerData: SpinnerData<out CharSequence>) {
        // The option list is replaced before the selection is computed, so the index refers to the
        // new entries.
        view!!.findViewById<BlinkerSpinner>(R.id.fuelTypeSpinner).setEntries(spinnerData.options)

        val selection = spinnerData.options.indexOf(spinnerData.selectedOption)
        // setSelection is called only when the position actually differs, which keeps redundant
        // selection events from being fired by state updates.
        if(view!!.findViewById<BlinkerSpinner>(R.id.fuelTypeSpinner).selectedItemPosition != selection) {
            view!!.findViewById<BlinkerSpinner>(R.id.fuelTypeSpinner).setSelection(selection)
        }
    }

    private fun onDrivetrainChanged(spinnerData: SpinnerData<out CharSequence>) {
        // Same steps as onFuelTypesChanged, applied to the drivetrain spinner.
        view!!.findViewById<BlinkerSpinner>(R.id.drivetrainSpinner).setEntries(spinnerData.options)

        val selection = spinnerData.options.indexOf(spinnerData.selectedOption)
        if(view!!.findViewById<BlinkerSpinner>(R.id.drivetrainSpinner).selectedItemPosition != selection) {
            view!!.findViewById<BlinkerSpinner>(R.id.drivetrainSpinner).setSelection(selection)
        }
    }

    private fun onTransmissionChanged(spinnerData: SpinnerData<out CharSequence>) {
        // Same steps as onFuelTypesChanged, applied to the transmission spinner.
        view!!.findViewById<BlinkerSpinner>(R.id.transmissionSpinner).setEntries(spinnerData.options)

        val selection = spinnerData.options.indexOf(spinnerData.selectedOption)
        if(view!!.findViewById<BlinkerSpinner>(R.id.transmissionSpinner).selectedItemPosition != selection) {
            view!!.findViewById<BlinkerSpinner>(R.id.transmissionSpinner).setSelection(selection)
        }
    }

    private fun onSeatingCapacityChanged(seats: Seats) {
        timber.log.Timber.d("onSeatingCapacityChanged: "+seats)
        // The ordinal works as the position because initFilterMenu fills the seats spinner from
        // Seats.values() in declaration order.
        view!!.findViewById<BlinkerSpinner>(R.id.seatsSpinner).setSelection(seats.ordinal)
    }

    private fun handleError(error: LocationError) {
        // A null dialog or a hidden dialog counts as not showing, so the error is ignored in both
        // cases.
        if(setLocationDialog?.isShowing ?: false) {
            // Each error kind opens a different dialog. The first two cases compare against single
            // shared instances, and the other three match by type so that they can read data from
            // the error.
            when (error) {
                LocationError.LocationServiceDisabledError.INSTANCE -> {
                    this.requestInAppLocationPermission()
                }
                LocationError.LocationNoResultError.INSTANCE -> {
                    this.showBlinkerPermissionSettingsOutOfAppDialog()
                }
                is LocationError.ResolveGpsSettingsError -> {
                    // The Status from the error is used to start the platform's resolution flow
                    // when the user accepts.
                    this.askForPermissionToTurnOnGps(error.status)
                }
                is LocationError.LocationPermissionDeniedError -> {
                    showOutOfAppSettingsDialog(locationSettingsIntent())
                }
                is LocationError.LocationTimeoutError -> {
                    this.showUpgradeGooglePlayServicesDialog()
                }
            }
        }
    }

    /**
     * Only the first call builds the dialog, so the adapter and the text in settings are applied
     * only once. Later calls only show the dialog and sync the switch.
     */
    private fun onLocationsSettings(settings: ShopFilterMVVM.DistanceSettings) {
        if(setLocationDialog == null) {
            setLocationDialog = MaterialDialog.Builder(context!!)
                    .title(R.string.distance_from_label)
                    .customView(R.layout.dialog_set_location, true)
                    .positiveText(R.string.submit_button)
                    .dismissListener(DialogInterface.OnDismissListener {
                        // Runs on every dismissal, whether from the button, the back key or a
                        // touch outside. Focus is moved away from the search field and the
                        // keyboard is closed before the ViewModel is told to submit.
                        view!!.findViewById<TextView>(R.id.location_label)?.requestFocus()
                        dismissKeyboard()
                        eventsRelay.call(ShopFilterMVVM.Event.SubmitDistanceSettings)
                    })
                    .build()

            setLocationDialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            autoCompleteEditText = setLocationDialog?.findViewById(R.id.edit_text_search_location) as ClearableAutoCompleteEditText?
            autoCompleteEditText?.editText?.onItemClickListener = this
            autoCompleteEditText?.editText?.setAdapter(settings.adapter)
            autoCompleteEditText?.setEditTextContent(settings.text)
            // Giving focus to the search field turns off use-my-location, so typing a place and
            // the switch do not both stay active.
            autoCompleteEditText?.editText?.setOnFocusChangeListener  { _, hasFocus ->
                if (hasFocus) {
                    eventsRelay.call(ShopFilterMVVM.Event.UseMyLocationChanged(false))
                }
            }
            // Unlike the edit text, this cast is non-null and throws if the layout lacks a
            // SwitchCompat with this id.
            locationSwitch = setLocationDialog!!.findViewById(R.id.location_switch) as SwitchCompat
        }

        // The dialog is only shown here, never hidden; a later state with isVisible false leaves
        // an open dialog as it is.
        if (settings.isVisible && setLocationDialog?.isShowing != true) {
            setLocationDialog?.show()
        }

        locationSwitch?.setOnCheckedChangeListener(null)
        locationSwitch?.isChecked = settings.useMyLocation
        if (settings.useMyLocation) {
            // When the device location is used, the typed place text is cleared so the two sources
            // do not both appear.
            autoCompleteEditText?.setEditTextContent("")
        }
        locationSwitch?.setOnCheckedChangeListener(onCheckChangedListener)
    }

    /**
     * Shared by the two GPS settings dialogs; each caller adds its own positive action.
     */
    private fun getSettingsBuilder(): MaterialDialog.Builder =
            MaterialDialog.Builder(context!!)
                    .title(R.string.gps_disabled_title)
                    .content(R.string.gps_disabled_filter_content)
                    .positiveText(R.string.ok)
                    .negativeText(R.string.cancel)

    /**
     * Shared by the two permission dialogs; cancelable(false) means only the buttons can close
     * them.
     */
    private fun getPermissionsBuilder(): MaterialDialog.Builder =
            MaterialDialog.Builder(context!!)
                    .title(R.string.gps_permission_disabled_title)
                    .content(R.string.filter_gps_denied_content)
                    .positiveText(R.string.ok)
                    .negativeText(R.string.cancel)
                    .cancelable(false)

    private fun initFilterMenu() {
        // Must run before onResume, since the colors subscription and subscribeViews both use this
        // adapter.
        colorChooserAdapter = HorizontalColorChooserAdapter(context)
        view!!.findViewById<RecyclerView>(R.id.colorsRecycler).setHasFixedSize(true)
        view!!.findViewById<RecyclerView>(R.id.colorsRecycler).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        view!!.findViewById<RecyclerView>(R.id.colorsRecycler).adapter = colorChooserAdapter

        // Setting the number type for min and max values of the range bar
        priceSeekBar.setRangeType(RangeSeekBar.RangeType.GENERATED)
        // Price labels use a currency pattern with grouping separators.
        priceSeekBar.setTextFormatter(DecimalFormat("\u00A4###,###,###"))

        mileageSeekBar.setRangeType(RangeSeekBar.RangeType.GENERATED)
        mileageSeekBar.setSteps(
                Arrays.asList(1000, 5000, 25000),
                Arrays.asList(50000, 200000)
        )
        // Mileage labels use the locale's default number format.
        mileageSeekBar.setTextFormatter(NumberFormat.getNumberInstance())

        // Entry order follows the enum's declaration order, which onSeatingCapacityChanged and the
        // seats stream depend on when they match ordinals and names.
        view!!.findViewById<BlinkerSpinner>(R.id.seatsSpinner).setEntries(Seats.values().map { seats ->
            seats.displayName
        })

        // Entry order follows Distance.values(), which onDistanceChanged relies on when it selects
        // by ordinal.
        view!!.findViewById<BlinkerSpinner>(R.id.distanceSpinner).setEntries(Distance.values().map { distance ->
            distance.displayName
        })
    }

    private fun showUpgradeGooglePlayServicesDialog() {
        // Each of these error dialogs closes the keyboard first so that it does not cover the
        // dialog.
        dismissKeyboard()
        if(playServicesDialog == null) {
            playServicesDialog = MaterialDialog.Builder(context!!)
                    .title(R.string.update_play_services_title)
                    .content(R.string.update_play_services_content)
                    .positiveText(R.string.update_play_services_positive)
                    .negativeText(R.string.update_play_services_negative)
                    .onPositive { _, _ ->
                        startActivity(playServicesIntent(context!!))
                    }
                    .cancelable(false)
                    .build()
        }
        // Shown only when it is not already up, so repeated errors do not stack copies.
        if(playServicesDialog?.isShowing == false) {
            playServicesDialog?.show()
        }
    }


    /*
    *       NO GPS SETTINGS
    */
    private fun showOutOfAppSettingsDialog(intent: Intent) {
        dismissKeyboard()
        if(noGpsSettingsDialog == null) {
            // The positive action captures the intent from the first call; because the dialog is
            // reused, later calls show the same action.
            noGpsSettingsDialog = getSettingsBuilder()
                    .onPositive { _, _ ->
                        startActivity(intent)
                    }
                    .build()
        }
        if(noGpsSettingsDialog?.isShowing == false) {
            noGpsSettingsDialog?.show()
        }
    }

    private fun askForPermissionToTurnOnGps(status: Status) {
        dismissKeyboard()
        if(resolveGpsSettingsDialog == null) {
            resolveGpsSettingsDialog = getSettingsBuilder()
                    .onPositive { _, _ ->
                        status.startResolutionForResult(activity, 48)
                    }.build()
        }
        if(resolveGpsSettingsDialog?.isShowing == false) {
            resolveGpsSettingsDialog?.show()
        }
    }


    /**
    App level permissions
     */
    private fun requestInAppLocationPermission() {
        dismissKeyboard()
        if(resolveGpsPermissionsDialog == null) {
            resolveGpsPermissionsDialog = getPermissionsBuilder()
                    .onPositive { _, _ ->
                        requestPermissions(LocationViewModel.PERMISSIONS.locationPermissions, 47)
                    }
                    .build()
        }
        if(resolveGpsPermissionsDialog?.isShowing == false) {
            resolveGpsPermissionsDialog?.show()
        }
    }

    private fun showBlinkerPermissionSettingsOutOfAppDialog() {
        dismissKeyboard()
        if(noGpsPermissionsDialog == null) {
            noGpsPermissionsDialog = getPermissionsBuilder()
                    .onPositive { _, _ ->
                        startActivity(appSettingsIntent(context!!))
                    }
                    .build()
        }
        if(noGpsPermissionsDialog?.isShowing == false) {
            noGpsPermissionsDialog?.show()
        }
    }


    companion object {

        /**
         * TAG holds the class's simple name.
         */
        val TAG: String = ShopFilterFragment::class.java.simpleName
        /**
         * Takes no arguments; the caller still has to assign viewModel before the fragment
         * resumes.
         */
        fun newInstance(): ShopFilterFragment {
            return ShopFilterFragment()
        }

    }
}
