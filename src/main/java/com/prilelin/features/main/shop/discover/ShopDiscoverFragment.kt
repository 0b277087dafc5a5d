/*
 * Renders the shop discovery screen from a view model's state stream and turns taps into events or
 * new activities. User actions are pushed into a relay exposed through getEvents, and the view
 * model answers with ViewState values and navigation events. initView, run from onViewCreated once
 * the brand and style adapters exist, binds each screen section to one shared, replayed state
 * stream. onResume attaches the view model, wires the pill, sort and filter buttons and sends
 * Refresh, and onPause detaches it. Sign-in and buying power results return through
 * onActivityResult, and location problems go from the settings card to permission requests or
 * system settings.
 */
package com.prilelin.features.main.shop.discover

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.support.v4.app.TaskStackBuilder
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.prilelin.R
import com.prilelin.analytics.breadcrumb.Logger
import com.prilelin.analytics.hub.AnalyticsTracker
import com.prilelin.analytics.shop.ShopEvents
import com.prilelin.android.common.ui.LifecycleTarget
import com.prilelin.api.models.BuyingPower
import com.prilelin.api.models.ShopListing
import com.prilelin.api.models.Vehicle
import com.prilelin.api.requests.shop.ShopSearchRequest
import com.prilelin.base.BaseRxFragment
import com.prilelin.blinkersnap.activity.SnapViewModel
import com.prilelin.common.util.IntentFactory
import com.prilelin.common.util.observeOnMain
import com.prilelin.di.ComponentManager
import com.prilelin.features.addcar.AddVehicleActivity
import com.prilelin.features.email.VerifyEmailFlowActivity
import com.prilelin.features.login.SignInActivity
import com.prilelin.features.main.MainActivity
import com.prilelin.features.main.MainViewPagerAdapter
import com.prilelin.features.main.shop.ShopListingModel
import com.prilelin.features.main.shop.brands.BrandsAdapter
import com.prilelin.features.main.shop.brands.ShopBrand
import com.prilelin.features.main.shop.details.ShopDetailsActivity
import com.prilelin.features.main.shop.details.list.ShopListAdapter
import com.prilelin.features.main.shop.styles.ShopStyleModel
import com.prilelin.features.main.shop.styles.StylesAdapter
import com.prilelin.features.prequal.PrequalFlowActivity
import com.prilelin.features.prequal.PrequalMode
import com.prilelin.features.vehicle.LearnVDPFragment
import com.prilelin.features.vehicle.VehicleActivity
import com.prilelin.permissions.PermissionResult
import com.prilelin.reusable.LocationError
import com.prilelin.reusable.LocationViewModel
import com.prilelin.singletons.ConfigurationClient
import com.prilelin.ui.adapter.AdapterDelegatesAdapter
import com.prilelin.ui.widgets.button.FlatButton
import com.prilelin.ui.widgets.dialog.BlinkerIconDialog
import com.prilelin.ui.widgets.text.Body1TextView
import com.prilelin.util.DialogUtils
import com.prilelin.util.helpers.VehicleKt
import com.prilelin.util.BuyingPowerUtilsKt
import com.prilelin.widgets.GridRecyclerView
import com.prilelin.widgets.HorizontalRecyclerView
import com.jakewharton.rx.transformer.ReplayingShare
import com.jakewharton.rxrelay.PublishRelay
import com.trello.rxlifecycle.kotlin.bindToLifecycle
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_shop_discover.*

class ShopDiscoverFragment : BaseRxFragment(), LifecycleTarget, ShopDiscoverMVVM.View {

    // Request codes: 48 goes with the GPS settings resolution, and 47 with both the runtime
    // location permission request and the app settings screen.
    companion object {
        const val REQUEST_CODE_SETTINGS = 48
        const val REQUEST_CODE_PERMISSIONS = 47

        @JvmStatic
        val TAG: String = ShopDiscoverFragment::class.java.simpleName

        @JvmStatic
        fun newInstance() = ShopDiscoverFragment()
    }

    // Read from onViewCreated onward, since initView subscribes to viewModel.state and the
    // adapters take analyticsHub, so injection has to be done before the view is created.
    @Inject lateinit var viewModel: ShopDiscoverMVVM.ViewModel
    @Inject lateinit var analyticsHub: AnalyticsTracker
    @Inject lateinit var configurationClient: ConfigurationClient
    @Inject lateinit var breadcrumber: Logger

    // The single outlet for user actions. A PublishRelay keeps no history, so an event emitted
    // while nothing is subscribed is dropped.
    private val events = PublishRelay.create<ShopDiscoverMVVM.Event>()
    override fun getEvents(): rx.Observable<ShopDiscoverMVVM.Event> = events
    // Sell and refi dialogs are rebuilt on each request because their text and buttons depend on a
    // vehicle. These fields keep the latest one so it can be dismissed before a new one is shown,
    // and again in onDestroy.
    private var refiDialog: BlinkerIconDialog? = null
    private var sellDialog: BlinkerIconDialog? = null
    private var currentState: ShopDiscoverMVVM.ViewState? = null

    // The adapter's click value is cast to Int and forwarded unchanged. A value that is not an Int
    // throws ClassCastException here.
    private val topPicksAdapter = AdapterDelegatesAdapter(null, listOf(ShopListAdapter.INSTANCE)) {
        events.call(ShopDiscoverMVVM.Event.TopPickClicked(it as Int))
    }

    private val justAddedAdapter = AdapterDelegatesAdapter(null, listOf(ShopListAdapter.INSTANCE)) {
        events.call(ShopDiscoverMVVM.Event.JustAddedClicked(it as Int))
    }

    // lateinit because both need a context. They are assigned in onViewCreated before initView,
    // which hands them to the recyclers, so that order must hold.
    private lateinit var brandsAdapter: BrandsAdapter
    private lateinit var stylesAdapter: StylesAdapter

    // Latest location error from the state, read by the location card button. It starts as
    // LocationUnavailableError, which no branch of onLocationManagerError handles, so the button
    // does nothing until a state delivers another error.
    private var error: LocationError = LocationError.LocationUnavailableError.INSTANCE

    // Built on first use, when the context and resources are available. The positive button starts
    // the prequal flow in BuyingPower mode for a result, which returns under
    // BUYING_POWER_REQUEST_CODE. Close and dismiss both send DialogDismissed.
    private val prequalDialog by lazy {
        BlinkerIconDialog(
            context = context!!,
            imageRes = R.drawable.ic_money_out,
            title = getString(R.string.shop_prequal_dialog_title),
            content = getString(R.string.shop_prequal_dialog_content),
            positiveButtonText = getString(R.string.get_started),
            negativeButtonText = getString(R.string.close),
            positiveClickListener = {
                analyticsHub.track(ShopEvents.INSTANCE.getGetPrequalifiedModal())
                startActivityForResult(PrequalFlowActivity.createIntent(context!!, null, PrequalMode.BuyingPower), PrequalFlowActivity.BUYING_POWER_REQUEST_CODE)
            },
            negativeClickListener = {
                events.call(ShopDiscoverMVVM.Event.DialogDismissed)
            },
            dismissListener = {
                events.call(ShopDiscoverMVVM.Event.DialogDismissed)
            }
        )
    }

    // Shown when the returned buying power is approved. It has no listeners, so closing it sends
    // no DialogDismissed.
    private val buyingPowerApprovedDialog by lazy {
        BlinkerIconDialog(
            context = context!!,
            imageRes = R.drawable.ic_transparent_thumbs_up,
            title = getString(R.string.shop_buying_power_success_title),
            content = getString(R.string.shop_buying_power_success_content),
            positiveButtonText = getString(R.string.shop_buying_power_success_positive_button)
        )
    }

    // Shown when the result is neither approved nor no-file.
    private val buyingPowerDeclinedDialog by lazy {
        BlinkerIconDialog(
            context = context!!,
            imageRes = R.drawable.ic_warning,
            title = getString(R.string.not_qualified_title),
            content = getString(R.string.not_qualified_text_generic),
            positiveButtonText = getString(R.string.ok)
        )
    }

    private var topPicksClicksDisposable: Disposable = Disposables.disposed()

    private var justAddedClicksDisposable: Disposable = Disposables.disposed()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_shop_discover, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both adapters must exist before initView runs, because initView hands them to their
        // recyclers.
        brandsAdapter = BrandsAdapter(context!!, analyticsHub)
        stylesAdapter = StylesAdapter(context!!, analyticsHub)
        initView()
    }

    override fun onResume() {
        super.onResume()
        // Listeners are set again on every resume. Each call replaces the previous listener, so
        // they never pile up.
        pillRefi.setOnClickListener {
            onRefiPillClicked()
        }

        pillFinance.setOnClickListener {
            onPreQualPillClicked()
        }

        sort.setOnClickListener {
            openSort()
        }

        filter.setOnClickListener {
            openFilter()
        }
        // attach comes before the Refresh sent at the end of this method, so the view model is
        // attached by the time that event is emitted.
        viewModel.attach(this)
        // Bound in onResume, so RxLifecycle ends this subscription at the matching onPause, and a
        // fresh one is made on each resume.
        viewModel.navigationEvents.observeOnMain()
                .bindToLifecycle(this)
                .subscribe(
                        {
                            when (it) {
                                // Code 5 leads to rebuildBackStack on success. EMAIL_VERIFICATION_REQUEST has no
                                // branch in onActivityResult.
                                ShopDiscoverMVVM.Navigation.SignIn -> startActivityForResult(SignInActivity.createIntent(context), 5)
                                ShopDiscoverMVVM.Navigation.VerifyEmail -> startActivityForResult(VerifyEmailFlowActivity.createIntent(context!!), VerifyEmailFlowActivity.EMAIL_VERIFICATION_REQUEST)
                            }
                        },
                        { logError(it, breadcrumber) }
                )
        events.call(ShopDiscoverMVVM.Event.Refresh)
    }

    override fun onPause() {
        // Undoes the attach from onResume. The next onResume attaches again and sends a new
        // Refresh.
        viewModel.detach()
        topPicksClicksDisposable.dispose()
        justAddedClicksDisposable.dispose()
        super.onPause()
    }

    override fun onDestroy() {
        // The view model is disposed only here, while attach and detach follow resume and pause.
        // Any dialog still showing is dismissed along with the fragment.
        viewModel.dispose()
        prequalDialog.dismiss()
        buyingPowerApprovedDialog.dismiss()
        buyingPowerDeclinedDialog.dismiss()
        sellDialog?.dismiss()
        refiDialog?.dismiss()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // data!! requires the prequal flow to return an intent carrying a BuyingPower
                // under key_buying_power. A null intent throws here.
                PrequalFlowActivity.BUYING_POWER_REQUEST_CODE -> showPrequalResultDialog(data!!.getParcelableExtra("key_buying_power"))
                5 -> rebuildBackStack()
            }
        }
    }

    // Both list callbacks get a resolved listing. Each tracks its own event, and both open the
    // vehicle page by listing id.
    override fun onJustAddedClicked(listing: ShopListing) {
        analyticsHub.track(ShopEvents.INSTANCE.getListingTappedJustAdded())
        navigateToVDP(listing.id)
    }

    override fun onTopPickClicked(listing: ShopListing) {
        analyticsHub.track(ShopEvents.INSTANCE.getListingTappedTopPicks())
        navigateToVDP(listing.id)
    }

    private fun navigateToVDP(id: Int) {
        startActivity(VehicleActivity.createIntent(context!!, listingId = id))
    }

    private fun onPreQualPillClicked() {
        analyticsHub.track(ShopEvents.INSTANCE.getGetPrequalifiedPill())
        events.call(ShopDiscoverMVVM.Event.PrequalPillClicked)
    }

    // Reached only from the banner's button (set in initView), not from a pill.
    private fun onSellPillClicked() {
        analyticsHub.track(ShopEvents.INSTANCE.getSellMyCarPill())
        events.call(ShopDiscoverMVVM.Event.SellPillClicked)
    }

    private fun onRefiPillClicked() {
        analyticsHub.track(ShopEvents.INSTANCE.getRefinancePill())
        events.call(ShopDiscoverMVVM.Event.RefiPillClicked)
    }

    private fun openSort() {
        analyticsHub.track(ShopEvents.INSTANCE.getSortTapped())
        // Sort and filter both open the full list with an empty ShopSearchRequest. Only the deep
        // action differs.
        openShopListView(deepAction = ShopDetailsActivity.DeepAction.Sort, request = ShopSearchRequest())
    }

    private fun openFilter() {
        analyticsHub.track(ShopEvents.INSTANCE.getFilterTapped())
        openShopListView(deepAction = ShopDetailsActivity.DeepAction.Filter, request = ShopSearchRequest())
    }

    private fun setVisibleOrGone(view: View?, isVisible: Boolean) {
        // A null view is skipped. false maps to GONE, not INVISIBLE, so a hidden section takes no
        // space.
        view?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun setTopListings(shopListings: List<ShopListingModel>) {
        // An empty list hides the section, but the empty list is still passed to the adapter, so
        // old items are cleared.
        setVisibleOrGone(topPicks, shopListings.isNotEmpty())
        topPicksAdapter.updateItems(shopListings)
    }

    private fun setJustAdded(shopListings: List<ShopListingModel>) {
        setVisibleOrGone(justAdded, shopListings.isNotEmpty())
        justAddedAdapter.updateItems(shopListings)
    }

    private fun setBrands(brands: List<ShopBrand>) {
        setVisibleOrGone(popularBrands, brands.isNotEmpty())
        brandsAdapter.setBrands(brands)
    }

    private fun setStyles(styles: List<ShopStyleModel>) {
        setVisibleOrGone(vehicleStyles, false)
        stylesAdapter.setStyles(styles)
    }

    override fun showError(throwable: Throwable?, breadcrumber: Logger) {
        timber.log.Timber.w(throwable?.message)
    }

    private fun initView() {
        // Each list section gets its own horizontal recycler, and its See all button is forced
        // visible. See all for top picks opens the list with the section title and the fixed
        // TopPicksRequest.
        topPicks.setRecycler(HorizontalRecyclerView(context!!, null, 0).apply { setAdapter(topPicksAdapter) })
        topPicks.findViewById<FlatButton>(R.id.seeAll).apply {
            visibility = View.VISIBLE
            setOnClickListener {
                analyticsHub.track(ShopEvents.INSTANCE.getSeeAllTopPicks())
                openShopListView(topPicks.title, request = ShopSearchRequest.TopPicksRequest)
            }
        }

        justAdded.setRecycler(HorizontalRecyclerView(context!!, null, 0).apply { setAdapter(justAddedAdapter) })
        justAdded.findViewById<FlatButton>(R.id.seeAll).apply {
            visibility = View.VISIBLE
            setOnClickListener {
                analyticsHub.track(ShopEvents.INSTANCE.getSeeAllJustAdded())
                openShopListView(justAdded.title, request = ShopSearchRequest.JustAddedRequest)
            }
        }

        // Unlike top picks and just added, brands' See all passes no title. It opens search with
        // an empty request.
        popularBrands.setRecycler(HorizontalRecyclerView(context!!, null, 0).apply { setAdapter(brandsAdapter) })
        popularBrands.findViewById<FlatButton>(R.id.seeAll).apply {
            visibility = View.VISIBLE
            setOnClickListener {
                analyticsHub.track(ShopEvents.INSTANCE.getSeeAllPopularBrands())
                openShopListView(deepAction = ShopDetailsActivity.DeepAction.Search, request = ShopSearchRequest())
            }
        }

        // The handler reads the error field when tapped, not when set up, so it always acts on the
        // latest error from the state.
        locationSettingsCard.findViewById<FlatButton>(R.id.button).setOnClickListener {
            onLocationManagerError(error)
        }

        // Styles use a grid recycler and have no See all button.
        vehicleStyles.setRecycler(GridRecyclerView(context!!, null, 0).apply { setAdapter(stylesAdapter) })

        // One shared stream of distinct states feeds every subscription below
        val stateChanges = viewModel.state.distinctUntilChanged().compose(ReplayingShare.instance())

        // The dialog map below has its own distinctUntilChanged, so show runs only when the dialog
        // value changes. A null dialog matches no branch, so nothing is shown or dismissed. The
        // dismiss events sent from the dialogs are what let the view model change this value.
        stateChanges.observeOnMain()
            .bindToLifecycle(this)
            .subscribe({ currentState = it }, { logError(it, breadcrumber) })

        // Among the sections, only listings gets its own distinctUntilChanged, so top picks are redrawn only when that
        // list changes. Every other section below is re-set on each distinct state, even when its
        // own field is the same.
        stateChanges.map { it.listings }.distinctUntilChanged()
                .observeOnMain()
                .bindToLifecycle(this)
                .subscribe({ setTopListings(it) }, { showError(it, breadcrumber) })

        stateChanges.map { it.isSellVisible }
                .observeOnMain()
                .bindToLifecycle(this)
                .subscribe({ setVisibleOrGone(banner, it) }, { showError(it, breadcrumber) })
        // The banner's button is the only caller of onSellPillClicked.
        banner.setButtonClickListener(View.OnClickListener { onSellPillClicked() })

        // The scroller shows if either pill should. Example: isRefiVisible false and
        // isPrequalVisible true gives a visible scroller with pillRefi gone. pillFinance has no
        // visibility binding here.
        stateChanges.map { it.isRefiVisible || it.isPrequalVisible }
                .observeOnMain()
                .bindToLifecycle(this)
                .subscribe({ setVisibleOrGone(pillScroller, it) }, { showError(it, breadcrumber) })

        stateChanges.map { it.isRefiVisible }
                .observeOnMain()
                .bindToLifecycle(this)
                .subscribe({ setVisibleOrGone(pillRefi, it) }, { showError(it, breadcrumber) })

        stateChanges.map { it.isLocationSettingsCardVisible }
                .observeOnMain()
                .bindToLifecycle(this)
                .subscribe({ setVisibleOrGone(locationSettingsCard, it) }, { showError(it, breadcrumber) })

        stateChanges.map { it.isNoLocalListingsCardVisible }
                .observeOnMain()
                .bindToLifecycle(this)
                .subscribe({ setVisibleOrGone(noLocalListingsCard, it) }, { showError(it, breadcrumber) })

        // newListings fill the just added section. There is no distinctUntilChanged, so the
        // adapter is updated on every distinct state.
        stateChanges.map { it.newListings }
                .observeOnMain()
                .bindToLifecycle(this)
                .subscribe({ setJustAdded(it) }, { showError(it, breadcrumber) })

        stateChanges.map { it.styles }
                .observeOnMain()
                .bindToLifecycle(this)
                .subscribe({ setStyles(it) }, { showError(it, breadcrumber) })

        stateChanges.map { it.brands }
                .observeOnMain()
                .bindToLifecycle(this)
                .subscribe({ setBrands(it) }, { showError(it, breadcrumber) })

        // Only stored, not rendered. The location card button reads it later.
        stateChanges.map { it.error }
                .observeOnMain()
                .bindToLifecycle(this)
                .subscribe({ error = it }, { logError(it, breadcrumber) })

        stateChanges.map { it.dialog }.distinctUntilChanged()
                .observeOnMain()
                .bindToLifecycle(this)
                .subscribe({ when (it) {
                    is ShopDiscoverMVVM.TransactionDialog.PrequalDialog -> prequalDialog.show()
                    is ShopDiscoverMVVM.TransactionDialog.CallUsDialog -> showCallSupportBuyingPowerDialog()
                    is ShopDiscoverMVVM.TransactionDialog.SellDialog -> onSellDialog(it.vehicle)
                    is ShopDiscoverMVVM.TransactionDialog.RefiDialog -> onRefiDialog(it.vehicle)
                    // None does nothing. A dialog already open stays until its own buttons or
                    // dismissal close it.
                    ShopDiscoverMVVM.TransactionDialog.None -> {}
                }}, { logError(it, breadcrumber) })

        // Start drawables are set in code, with no top, end or bottom drawable.
        filter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_filter_icons, 0, 0, 0)
        sort.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_sort, 0, 0, 0)
    }

    private fun showCallSupportBuyingPowerDialog() {
        // The support phone number is read from configuration each time. Its dismiss listener
        // sends DialogDismissed, both for the CallUs state and for the no-file prequal result.
        DialogUtils.showPhoneDialog(context!!, configurationClient.support().supportPhone, DialogInterface.OnDismissListener {
            events.call(ShopDiscoverMVVM.Event.DialogDismissed)
        })
    }

    private fun onSellDialog(vehicle: Vehicle?) {
        // Dismisses any earlier sell dialog, so at most one is open.
        sellDialog?.dismiss()
        // Example: with a vehicle, the content is shop_sell_content formatted with the vehicle's
        // title, and a negative button appears. With no vehicle, the content is
        // shop_sell_content_no_cars and the negative text is null. Positive opens the vehicle page
        // in the Sell flow, or the add-vehicle flow when the vehicle is null. Negative always
        // opens the add-vehicle flow.
        sellDialog = BlinkerIconDialog(
            context = context!!,
            imageRes = R.drawable.ic_icon_car_details,
            title = getString(R.string.shop_sell_title),
            content = getString(if (vehicle != null) R.string.shop_sell_content else R.string.shop_sell_content_no_cars, vehicle?.let { VehicleKt.title(it) }),
            positiveButtonText = getString(R.string.shop_dialog_positive_button),
            negativeButtonText = if (vehicle == null) null else getString(R.string.shop_dialog_negative_button),
            dismissListener = {
                events.call(ShopDiscoverMVVM.Event.DialogDismissed)
            },
            negativeClickListener = {
                openAddVehicleFlow(LearnVDPFragment.TransactionFlow.Sell)
            },
            positiveClickListener = {
                analyticsHub.track(ShopEvents.startListingShop)
                if (vehicle != null) startActivity(VehicleActivity.createIntent(context!!, detailVehicle = vehicle, flow = LearnVDPFragment.TransactionFlow.Sell))
                else openAddVehicleFlow(LearnVDPFragment.TransactionFlow.Sell)
            }
        )
        sellDialog?.show()
    }

    private fun onRefiDialog(vehicle: Vehicle?) {
        // Same replace-then-show pattern as the sell dialog.
        refiDialog?.dismiss()
        // Positive starts the Refinance prequal flow with the vehicle, or with null when there is
        // none. Negative is only offered with a vehicle, and it starts the same flow with no
        // vehicle after tracking the add-another-car event.
        refiDialog = BlinkerIconDialog(
            context = context!!,
            imageRes = R.drawable.ic_money_out,
            title = getString(R.string.shop_refi_title),
            content = getString(if (vehicle != null) R.string.shop_refi_content else R.string.shop_refi_content_no_cars, vehicle?.let { VehicleKt.title(it) }),
            positiveButtonText = getString(R.string.shop_dialog_positive_button),
            negativeButtonText = if (vehicle == null) null else getString(R.string.shop_dialog_negative_button),
            dismissListener = {
                events.call(ShopDiscoverMVVM.Event.DialogDismissed)
            },
            positiveClickListener = {
                analyticsHub.track(ShopEvents.INSTANCE.getRefiGetStarted())
                if (vehicle != null) startActivity(PrequalFlowActivity.createIntent(context!!, vehicle, PrequalMode.Refinance))
                else startActivity(PrequalFlowActivity.createIntent(context!!, null, PrequalMode.Refinance))
            },
            negativeClickListener = {
                analyticsHub.track(ShopEvents.INSTANCE.getRefiAddAnotherCar())
                startActivity(PrequalFlowActivity.createIntent(context!!, null, PrequalMode.Refinance))
            }
        )
        refiDialog?.show()
    }

    // title defaults to null and deepAction to None, so callers pass only what their section
    // needs.
    private fun openShopListView(title: String? = null, deepAction: ShopDetailsActivity.DeepAction = ShopDetailsActivity.DeepAction.None, request: ShopSearchRequest) {
        startActivity(ShopDetailsActivity.createIntent(context = context!!, title = title, deepAction = deepAction, request = request))
    }

    private fun setCheckBackSoon() {
        noLocalListingsCard.findViewById<Body1TextView>(R.id.content).text = resources.getString(R.string.shop_card_no_local_listings_content)
    }

    // Routing: service disabled or no result goes to the permission check, a resolvable GPS status
    // starts its resolution, a denied permission opens location settings, and a timeout opens the
    // Play services intent. Any other error, including the initial LocationUnavailableError, does
    // nothing.
    private fun onLocationManagerError(error: LocationError) {
        when {
            error is LocationError.LocationServiceDisabledError || error == LocationError.LocationNoResultError.INSTANCE -> {
                handleRequestLocationPermission()
            }
            // The resolution is started on the activity, so its result is delivered to the
            // activity's onActivityResult, not this fragment's.
            error is LocationError.ResolveGpsSettingsError -> error.status.startResolutionForResult(activity, REQUEST_CODE_SETTINGS)
            error is LocationError.LocationPermissionDeniedError -> {
                startActivity(IntentFactory.locationSettingsIntent())
            }

            error is LocationError.LocationTimeoutError -> startActivity(IntentFactory.playServicesIntent(context!!))
        }
    }

    private fun openAddVehicleFlow(transactionFlow: LearnVDPFragment.TransactionFlow) {
        startActivity(AddVehicleActivity.createIntent(context!!, SnapViewModel.Mode.Camera, transactionFlow))
    }

    private fun rebuildBackStack() {
        // The app component is reset before the new task is launched.
        ComponentManager.component.resetAppComponent()
        // Builds a fresh task whose only activity is MainActivity on the Cars tab.
        TaskStackBuilder.create(activity!!)
                .addNextIntent(MainActivity.recreateIntent(context!!, MainViewPagerAdapter.MenuOption.Cars))
                .startActivities()
    }

    private fun showPrequalResultDialog(result: BuyingPower) {
        // Branches are checked in order. Approved wins first, then no-file opens the support phone
        // dialog, and anything else shows the declined dialog.
        when {
            BuyingPowerUtilsKt.isApproved(result) -> buyingPowerApprovedDialog.show()
            BuyingPowerUtilsKt.isNoFile(result) -> showCallSupportBuyingPowerDialog()
            else -> buyingPowerDeclinedDialog.show()
        }
    }

    private fun handleRequestLocationPermission() {
        val permission = LocationViewModel.PERMISSIONS.fineLocationPermission
        // Status comes from the current permission state, not a callback. Granted gives Allowed, a
        // true rationale gives Denied, and anything else gives DeniedPermanently.
        val status = when {
            ContextCompat.checkSelfPermission(context!!, permission) == PackageManager.PERMISSION_GRANTED -> PermissionResult.ResultStatus.Allowed
            // shouldShowRequestPermissionRationale is false both after "don't ask again" and
            // before the permission was ever requested, so both cases fall to DeniedPermanently.
            shouldShowRequestPermissionRationale(permission) -> PermissionResult.ResultStatus.Denied
            else -> PermissionResult.ResultStatus.DeniedPermanently
        }

        when (status) {
            PermissionResult.ResultStatus.Allowed -> {
                // Already granted, so the view model is told directly and no prompt is shown.
                events.call(ShopDiscoverMVVM.Event.LocationPermissionChanged(PermissionResult.ResultStatus.Allowed))
            }
            PermissionResult.ResultStatus.Denied -> {
                // The runtime permission prompt is shown again with request code 47.
                requestPermissions(LocationViewModel.PERMISSIONS.locationPermissions, REQUEST_CODE_PERMISSIONS)
            }
            PermissionResult.ResultStatus.DeniedPermanently -> {
                // This reuses REQUEST_CODE_PERMISSIONS (47) as an activity request code.
                // onActivityResult acts only on BUYING_POWER_REQUEST_CODE and 5, so returning from settings triggers
                // nothing here.
                startActivityForResult(IntentFactory.appSettingsIntent(context!!), REQUEST_CODE_PERMISSIONS)
            }
        }
    }
}
