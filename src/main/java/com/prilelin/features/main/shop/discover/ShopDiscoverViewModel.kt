/*
 * Drives the shop discover screen by keeping one ViewState and updating it from view events,
 * listing loads and dialog choices. Each of these three inputs goes into its own relay, and
 * subscribeEvents merges them into a single ViewModelEvent stream that routes to onViewEvent,
 * onLoadListingsEvent or onDialog. loadListings runs four search-engine calls plus the fixed style
 * list, all with the current searchFilters. A location fix sets a 500 radius and reloads, and a
 * zero meta total at that radius widens it to 1_000_000 and reloads again. attach must come before
 * view events, because it sets view and rebuilds userSubject.
 */
package com.prilelin.features.main.shop.discover

import android.support.v4.app.Fragment
import arrow.core.None
import arrow.core.Option
import arrow.core.Tuple2
import timber.log.Timber
import com.prilelin.api.apis.VehicleApi
import com.prilelin.api.error.RetrofitException
import com.prilelin.api.models.BuyingPower
import com.prilelin.api.models.Facet
import com.prilelin.api.models.FacetFilter
import com.prilelin.api.models.GarageVehicle
import com.prilelin.api.models.SearchFilters
import com.prilelin.api.models.SearchMeta
import com.prilelin.api.models.User
import com.prilelin.api.models.Vehicle
import com.prilelin.api.requests.shop.ShopSearchRequest
import com.prilelin.base.viewmodel.version2.RxViewModel2
import com.prilelin.common.util.addTo
import com.prilelin.common.util.addSubscription
import com.prilelin.common.util.observableObserveOnMain
import com.prilelin.common.util.observeOnIo
import com.prilelin.common.util.observeOnMain
import com.prilelin.common.util.subscribeOnIo
import com.prilelin.data.api.UserRepo
import com.prilelin.features.main.shop.ShopListingModel
import com.prilelin.features.main.shop.brands.ShopBrand
import com.prilelin.features.main.shop.discover.ShopDiscoverMVVM.Navigation
import com.prilelin.features.main.shop.discover.ShopDiscoverMVVM.TransactionDialog
import com.prilelin.features.main.shop.search.SearchEngine
import com.prilelin.features.main.shop.styles.ShopStyleModel
import com.prilelin.features.prequal.buyingpower.BuyingPowerRepo
import com.prilelin.features.vehicle.LearnVDPFragmentViewModel.Companion.EmailNotVerifiedException
import com.prilelin.permissions.PermissionResult
import com.prilelin.repos.garage.GarageRepository
import com.prilelin.repos.me.SessionRepository
import com.prilelin.reusable.LocationData
import com.prilelin.reusable.LocationError
import com.prilelin.reusable.LocationViewModel
import com.prilelin.singletons.ConfigurationClient
import com.prilelin.singletons.FeatureSwitchClient
import com.prilelin.singletons.FeatureSwitchUnauthenticatedClient
import com.prilelin.util.PermissionStatusMapper
import com.prilelin.util.BuyingPowerUtilsKt
import com.prilelin.util.OptionalUtils
import com.jakewharton.rxrelay.PublishRelay
import com.trello.rxlifecycle.kotlin.bindToLifecycle
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.andyfox.unions.Union3
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import rx.Completable
import rx.Observable as V1Observable
import rx.Single
import rx.Subscription
import rx.subjects.BehaviorSubject
import rx.subjects.PublishSubject
import rx.subscriptions.CompositeSubscription
import rx.subscriptions.Subscriptions

/**
 * The starting pill visibility comes from the feature switches at construction. The error starts
 * as LocationUnavailableError, the same value onLocationData writes back after a successful fix.
 */
class ShopDiscoverViewModel @Inject constructor(
    private val searchEngine: SearchEngine,
    private val locationManager: LocationViewModel,
    private val featureSwitchClient: FeatureSwitchClient,
    private val userRepo: UserRepo,
    private val meRepo: SessionRepository,
    configurationClient: ConfigurationClient,
    private val vehicleApi: VehicleApi,
    private val buyingPowerRepo: BuyingPowerRepo,
    private val garageRepo: GarageRepository
) : RxViewModel2<ShopDiscoverMVVM.View, ShopDiscoverMVVM.ViewState>(
        ShopDiscoverMVVM.ViewState(
                listings = emptyList(),
                newListings = emptyList(),
                brands = emptyList(),
                styles = emptyList(),
                isPrequalVisible = featureSwitchClient.buyEnabled,
                isRefiVisible = featureSwitchClient.refiEnabled,
                isSellVisible = featureSwitchClient.sellEnabled,
                supportedStates = configurationClient.system().fullyTransactionalStates,
                error = LocationError.LocationUnavailableError.INSTANCE
        )
),
        ShopDiscoverMVVM.ViewModel {
    companion object {
        /**
         * Used as perPage for top picks and just-added, and as the cap on the brand list.
         */
        private const val MAX_ITEMS = 10
        /**
         * A Make filter whose paramName equals this is dropped from the brand list.
         */
        private const val ALL_PARAM = "all"

        // Most listings first, then by name: BrandsComparator
        private val BRANDS_COMPARATOR: Comparator<FacetFilter> = BrandsComparator
    }

    /**
     * Assigned only in attach. The JustAddedClicked and TopPickClicked branches read it, so
     * handling either before attach throws UninitializedPropertyAccessException.
     */
    private lateinit var view: ShopDiscoverMVVM.View

    /**
     * Emits SignIn on a 401 and VerifyEmail on an unconfirmed e-mail, both through onUserError.
     */
    override val navigationEvents = PublishSubject.create<ShopDiscoverMVVM.Navigation>()

    /**
     * Starts with default filters until a location arrives. Each load function reads it when
     * loadListings builds its requests, and onLocationData and onMetaLoaded replace it.
     */
    private var searchFilters = SearchFilters()

    /**
     * Receives the view's events in attach. Like the two relays below, it only reaches handlers
     * while eventsSub is subscribed.
     */
    private val viewEventRelay = PublishRelay.create<ShopDiscoverMVVM.Event>()
    /**
     * Each of the five loaders emits one LoadListingsEvent here, on the IO scheduler.
     */
    private val loadListingsEventRelay = PublishRelay.create<LoadListingsEvent>()
    private val dialogRelay = PublishRelay.create<ShopDiscoverMVVM.TransactionDialog>()
    /**
     * A var because attach swaps in a fresh subject each time, and checkUserStatus always reads
     * the current one.
     */
    private var userSubject = BehaviorSubject.create<User>()

    /**
     * Starts unsubscribed so the first attach subscribes. detach leaves it running, so later
     * attaches reuse it until dispose or a handler error ends it.
     */
    private var eventsSub: Subscription = Subscriptions.unsubscribed()

    /**
     * Holds the location requests started by requestLocation.
     */
    private val disposables = CompositeDisposable()
    /**
     * clear() in detach stops loads in flight but keeps the composite usable. unsubscribe() in
     * dispose ends it for good.
     */
    private var listingsSubs = CompositeSubscription()

    /**
     * Starts loading before any view is attached. The empty-section check in attach reloads any
     * section that is still empty.
     */
    init {
        loadListings()
    }

    override fun attach(view: ShopDiscoverMVVM.View) {
        super.attach(view)
        this.view = view

        // Guards against stacking a second merged subscriber onto the relays on re-attach.
        if (eventsSub.isUnsubscribed) {
            subscribeEvents()
        }

        view
                .events
                .bindToLifecycle(this)
                .subscribe(viewEventRelay)

        // Feeds the location permission statuses to locationManager. The cast requires the view to
        // be a Fragment, or it throws ClassCastException.
        locationManager
                .setPermissionResult(
                        V1Observable
                                .from(LocationViewModel.PERMISSIONS.locationPermissions)
                                .map(PermissionStatusMapper<String, PermissionResult>(view as Fragment))
                )

        // Styles are not checked because loadStyles always yields the fixed enum list.
        if (currentState.listings.isEmpty() || currentState.newListings
                        .isEmpty() || currentState.brands.isEmpty()
        ) {
            loadListings()
        }
        // A fresh subject ensures that an error or completion from a previous attach does not
        // answer this attach's checkUserStatus calls.
        userSubject = BehaviorSubject.create()
        // An unconfirmed e-mail fails the user stream, which checkUserStatus() turns into an error
        RxJavaInterop.toV1Observable(userRepo.get().toObservable(), BackpressureStrategy.DROP)
                .map { OptionalUtils.getOrThrow(it) }
                .doOnNext { if (!it.emailConfirmed) throw EmailNotVerifiedException }
                .observeOnMain()
                .toSingle()
                .bindToLifecycle(this)
                .subscribe(userSubject)
    }

    /**
     * Resetting the dialog stops it from reappearing on re-attach. Cleared listing loads are
     * redone by the empty-section check in attach.
     */
    override fun detach() {
        currentState = currentState.copy(dialog = TransactionDialog.None)
        listingsSubs.clear()

        super.detach()
    }

    /**
     * Releases all three subscription holders and the location manager; after this the view model
     * is not reused.
     */
    override fun dispose() {
        locationManager.dispose()
        eventsSub.unsubscribe()
        listingsSubs.unsubscribe()
        disposables.dispose()
        super.dispose()
    }

    /**
     * Each subclass carries one section's result. The default empty values are what the loaders
     * emit when their request fails.
     */
    sealed class LoadListingsEvent {
        class TopListings(
                val listings: List<ShopListingModel> = listOf()
        ) : LoadListingsEvent()

        class JustAddedListings(
                val listings: List<ShopListingModel> = listOf()
        ) : LoadListingsEvent()

        class Brands(
                val brands: List<ShopBrand> = listOf()
        ) : LoadListingsEvent()

        class Styles(
                val styles: List<ShopStyleModel> = listOf()
        ) : LoadListingsEvent()

        class Meta(
                val meta: SearchMeta? = null
        ) : LoadListingsEvent()
    }

    /**
     * Wraps exactly one of the three input kinds in a Union3 slot so they can travel in one merged
     * stream.
     */
    internal class ViewModelEvent(private val event: Union3<ShopDiscoverMVVM.Event, LoadListingsEvent, ShopDiscoverMVVM.TransactionDialog>) {
        companion object {
            fun create(event: ShopDiscoverMVVM.Event) = ViewModelEvent(Union3.first(event))
            fun create(loadListingsEvent: LoadListingsEvent) = ViewModelEvent(Union3.second(loadListingsEvent))
            fun create(action: ShopDiscoverMVVM.TransactionDialog) = ViewModelEvent(Union3.third(action))
        }

        fun onEvent(
                viewEventAction: (ShopDiscoverMVVM.Event) -> Unit,
                loadListingsAction: (LoadListingsEvent) -> Unit,
                dialogAction: (ShopDiscoverMVVM.TransactionDialog) -> Unit
        ) {
            // Dispatches on which Union3 slot is filled, so each event reaches exactly one of the
            // three callbacks.
            when (event) {
                is Union3.First ->
                    viewEventAction(event.value)
                is Union3.Second ->
                    loadListingsAction(event.value)
                is Union3.Third ->
                    dialogAction(event.value)
            }
        }
    }

    /**
     * All state changes from events happen in this single subscriber. An exception thrown by a
     * handler ends the merged stream, and because eventsSub then reports unsubscribed, the next
     * attach subscribes again.
     */
    private fun subscribeEvents() {
        eventsSub =
                V1Observable.merge(
                                viewEventRelay
                                        .map { ViewModelEvent.create(it) },
                                loadListingsEventRelay
                                        .map { ViewModelEvent.create(it) },
                                dialogRelay
                                        .map { ViewModelEvent.create(it) }
                        )
                        .subscribe({
                            it.onEvent(
                                            viewEventAction = { onViewEvent(it) },
                                            loadListingsAction = { onLoadListingsEvent(it) },
                                            dialogAction = { onDialog(it) }
                                    )
                                }, Throwable::printStackTrace)
    }

    /**
     * Ignores the user value. It completes after userSubject receives its one user and completes,
     * and fails with the user stream's error. If attach's fetch is still running, it waits for it.
     */
    private fun checkUserStatus(): Completable {
        return userSubject.toCompletable()
    }

    internal fun onViewEvent(event: ShopDiscoverMVVM.Event) {
        when(event) {
            // Refresh gets a new location, which in turn reloads the listings through
            // onLocationData.
            ShopDiscoverMVVM.Event.Refresh ->
                requestLocation()
            is ShopDiscoverMVVM.Event.LocationPermissionChanged ->
                onLocationPermissionChanged(event)
            // prequalShouldCallUs is read when the user check completes, not when the pill is
            // clicked. An unconfirmed e-mail goes to onUserError instead of showing a dialog.
            ShopDiscoverMVVM.Event.PrequalPillClicked -> {
                checkUserStatus()
                        .andThen(V1Observable.just(Unit))
                        .map<TransactionDialog> {
                            if (currentState.prequalShouldCallUs) {
                                TransactionDialog.CallUsDialog
                            } else {
                                TransactionDialog.PrequalDialog
                            }
                        }
                        .take(1)
                        .bindToLifecycle(this)
                        .subscribe(dialogRelay::call, this::onUserError)
            }
            // Refi skips the user check. getDialog never fails, so onUserError is not reached from
            // this branch.
            ShopDiscoverMVVM.Event.RefiPillClicked -> {
                getDialog(true) { TransactionDialog.RefiDialog(it) }
                        .bindToLifecycle(this)
                        .subscribe(dialogRelay::call, this::onUserError)
            }
            // The garage lookup starts only after the user check completes, so an unverified user
            // gets VerifyEmail and no dialog.
            ShopDiscoverMVVM.Event.SellPillClicked -> {
                checkUserStatus()
                        .andThen(
                            getDialog(false) { TransactionDialog.SellDialog(it) }
                        )
                        .bindToLifecycle(this)
                        .subscribe(dialogRelay::call, this::onUserError)

            }
            ShopDiscoverMVVM.Event.DialogDismissed -> {
                currentState = currentState.copy(dialog = TransactionDialog.None)
            }
            is ShopDiscoverMVVM.Event.JustAddedClicked -> {
                // The index must be within newListings, or the list access throws
                // IndexOutOfBoundsException.
                view.onJustAddedClicked(currentState.newListings[event.index].listing)
            }
            is ShopDiscoverMVVM.Event.TopPickClicked -> {
                view.onTopPickClicked(currentState.listings[event.index].listing)
            }
        }
    }

    /**
     * Emits nothing and errors if the user check fails. Otherwise it emits the repository's buying
     * power.
     */
    private fun refreshBuyingPower(): Observable<Option<BuyingPower>> {
        return RxJavaInterop.toV2Completable(checkUserStatus())
                .andThen(buyingPowerRepo.getBuyingPower().toObservable())
    }

    /**
     * The first garage vehicle without an active listing (GarageVehicleFinder); when useLocalListings
     * is true (refinancing) it must also be refinanceable. No such vehicle or a failed fetch both give
     * dialog(null), so this Single does not fail.
     */
    private fun getDialog(
            useLocalListings: Boolean,
            dialog: (car: Vehicle?) -> TransactionDialog
    ): Single<TransactionDialog> {
        // GarageVehicleFinder picks a GarageVehicle, and only its id is used to fetch the full
        // Vehicle handed to the dialog factory.
        return RxJavaInterop.toV1Single(garageRepo.getGarage())
                .map(GarageVehicleFinder(useLocalListings))
                .flatMap { vehicle: GarageVehicle -> vehicleApi.getVehicle(vehicle.vehicleId).toSingle() }
                .map { dialog(it) }
                .onErrorReturn { dialog(null) }
    }

    /**
     * Stores the chosen dialog in state; DialogDismissed and detach reset it to None.
     */
    internal fun onDialog(dialog: TransactionDialog) {
        currentState = currentState.copy(dialog = dialog)
    }

    /**
     * Errors other than a 401 and EmailNotVerifiedException are ignored, so the click simply shows
     * nothing.
     */
    private fun onUserError(throwable: Throwable) {

        when {
            throwable is RetrofitException &&
                    throwable.code == 401 ->
                navigationEvents.onNext(Navigation.SignIn)
            throwable === EmailNotVerifiedException ->
                navigationEvents.onNext(Navigation.VerifyEmail)
        }
    }

    /**
     * Only the first location is used. Buying power is fetched only for a logged-in user with a
     * confirmed e-mail, and a failure there becomes None so the location still reaches
     * onLocationData with a null buying power.
     */
    private fun requestLocation() {
        disposables.addTo(
                RxJavaInterop.toV2Observable(locationManager.observeLocation())
                        .take(1)
                        .flatMap { locationData ->
                            if (meRepo.isLoggedIn && meRepo.me?.emailConfirmed == true) {
                                refreshBuyingPower()
                                        .onErrorReturn { None }
                                        .map { Tuple2(locationData, it.orNull()) }
                            } else {
                                Observable.just(Tuple2<LocationData, BuyingPower?>(locationData, null))
                            }
                        }
                        .subscribeOnIo()
                        .observableObserveOnMain()
                        .subscribe({
                            onLocationData(it)
                        }, {
                            onLocationError(it as LocationError)
                        })
        )
    }

    private fun onLocationPermissionChanged(event: ShopDiscoverMVVM.Event.LocationPermissionChanged) {
        when(event.status) {
            // Hides the settings card and asks for a location at once.
            PermissionResult.ResultStatus.Allowed -> {
                currentState = currentState.copy(isLocationSettingsCardVisible = false)
                requestLocation()
            }
            // Both denial kinds show the settings card and start no location request.
            PermissionResult.ResultStatus.Denied,
            PermissionResult.ResultStatus.DeniedPermanently -> {
                currentState = currentState.copy(isLocationSettingsCardVisible = true)
            }
        }
    }

    /**
     * Hides all three transaction pills. The settings card shows for any error except
     * LocationUnavailableError. For example, a permission error shows the card, while an
     * unavailable location hides it.
     */
    private fun onLocationError(error: LocationError) {
        currentState = currentState.copy(
                isPrequalVisible = false,
                isRefiVisible = false,
                isSellVisible = false,
                isLocationSettingsCardVisible = error != LocationError.LocationUnavailableError.INSTANCE,
                error = error
        )
    }

    /**
     * Tuple2 is destructured by component, so location and buyingPower come first and second.
     */
    private fun onLocationData(data: Tuple2<LocationData, BuyingPower?>) {
        val (location, buyingPower) = data

        (featureSwitchClient as? FeatureSwitchUnauthenticatedClient)?.run {
            // Only the unauthenticated client takes the location's state, before the flags below
            // are read, so those flags reflect the new state.
            state = location.state
        }

        // prequalShouldCallUs is true only when a buying power exists and isPresent accepts it. A
        // null buying power, for example after a failed fetch, gives false.
        currentState = currentState.copy(
                isPrequalVisible = featureSwitchClient.buyEnabled,
                prequalShouldCallUs = buyingPower != null && BuyingPowerUtilsKt.isPresent(buyingPower),
                isRefiVisible = featureSwitchClient.refiEnabled,
                isSellVisible = featureSwitchClient.sellEnabled,
                isLocationSettingsCardVisible = false,
                error = LocationError.LocationUnavailableError.INSTANCE
        )

        // Once the widening in onMetaLoaded has shown the no-local card, later fixes keep the
        // 1_000_000 radius instead of narrowing back to 500.
        if (currentState.isNoLocalListingsCardVisible) {
            Timber.d("Place found, not using due to no listings")
        } else {
            // Replaces every earlier filter with just a 500 radius around this location's latLng
            // before reloading.
            searchFilters = SearchFilters(distance = 500, latLng = location.latLng)
            Timber.d("Place found. Using: $location")
            loadListings()
        }
    }

    /**
     * Each event replaces only its own section. Only Meta can start a further load.
     */
    internal fun onLoadListingsEvent(event: LoadListingsEvent) {
        when (event) {
            is LoadListingsEvent.TopListings -> onTopListingsLoaded(event)
            is LoadListingsEvent.JustAddedListings -> onJustAddedLoaded(event)
            is LoadListingsEvent.Brands -> onBrandsLoaded(event)
            is LoadListingsEvent.Styles -> onStylesLoaded(event)
            is LoadListingsEvent.Meta -> onMetaLoaded(event)
        }
    }

    private fun onTopListingsLoaded(listings: LoadListingsEvent.TopListings) {
        currentState = currentState.copy(listings = listings.listings)
    }

    private fun onJustAddedLoaded(listings: LoadListingsEvent.JustAddedListings) {
        currentState = currentState.copy(newListings = listings.listings)
    }

    private fun onBrandsLoaded(brands: LoadListingsEvent.Brands) {
        currentState = currentState.copy(brands = brands.brands)
    }

    private fun onStylesLoaded(styles: LoadListingsEvent.Styles) {
        currentState = currentState.copy(styles = styles.styles)
    }

    // With no local results, widen the search radius and reload
    private fun onMetaLoaded(meta: LoadListingsEvent.Meta) {
        // Example: filters at 500 and a meta total of 0 (or no meta) show the card, set the
        // distance to 1_000_000 and reload. On that reload the distance is no longer 500, so it
        // cannot loop. The elvis binds before <=, so the test is (total ?: 0) <= 0.
        if (searchFilters.distance?.toInt() == 500) {
            if (meta.meta?.total ?: 0 <= 0) {
                currentState = currentState.copy(isNoLocalListingsCardVisible = true)
                searchFilters = searchFilters.copy(distance = 1_000_000)
                loadListings()
            }
        }
    }

    /**
     * mergeDelayError lets the other sections arrive even if loadMeta fails, whose error is then
     * only printed. Repeated calls run side by side in listingsSubs, so for each section the
     * result that arrives last wins.
     */
    private fun loadListings() {
        listingsSubs
                .addSubscription(
                        V1Observable.mergeDelayError(loadTopPicks().toObservable(), loadJustAdded().toObservable(), loadBrands().toObservable(), loadStyles().toObservable(), loadMeta().toObservable())
                                .observeOnIo()
                                .subscribe(loadListingsEventRelay::call, Throwable::printStackTrace)
                )
    }

    /**
     * Up to 10 items with the current filters; a failed request yields empty top picks.
     */
    private fun loadTopPicks(): Single<LoadListingsEvent> =
            RxJavaInterop.toV1Single(searchEngine.getShopItems(
                    ShopSearchRequest.TopPicksRequest.copy(perPage = MAX_ITEMS, searchFilters = searchFilters)
            ))
                    .map { response -> response.map { ShopListingModel(it) } }
                    .map<LoadListingsEvent> { LoadListingsEvent.TopListings(it) }
                    .onErrorReturn { LoadListingsEvent.TopListings() }

    /**
     * Same shape as loadTopPicks but with the just-added request; a failure yields an empty list.
     */
    private fun loadJustAdded(): Single<LoadListingsEvent> =
            RxJavaInterop.toV1Single(searchEngine.getShopItems(
                    ShopSearchRequest.JustAddedRequest.copy(perPage = MAX_ITEMS, searchFilters = searchFilters)
            ))
                    .map { response -> response.map { ShopListingModel(it) } }
                    .map<LoadListingsEvent> { LoadListingsEvent.JustAddedListings(it) }
                    .onErrorReturn { LoadListingsEvent.JustAddedListings() }

    private fun loadBrands(): Single<LoadListingsEvent> {
        // The brands request does not take searchFilters, so brands do not follow location or
        // radius.
        return RxJavaInterop.toV1Single(searchEngine.getSearchItems(ShopSearchRequest.BrandsRequest))
                .map(this::toBrands)
                .map<LoadListingsEvent> { LoadListingsEvent.Brands(it) }
                .onErrorReturn { LoadListingsEvent.Brands() }
    }

    private fun loadStyles(): Single<LoadListingsEvent> {
        // No network call; emits every ShopStyleModel constant, in declaration order.
        return Single.just(LoadListingsEvent.Styles(ShopStyleModel.values().toList()))
                .map { it as LoadListingsEvent }
    }

    private fun loadMeta(): Single<LoadListingsEvent> {
        // Uses Totals mode with the current filters. With no onErrorReturn, a failure skips the
        // widening check in onMetaLoaded.
        return RxJavaInterop.toV1Single(searchEngine.getMeta(
                ShopSearchRequest(
                        searchMode = ShopSearchRequest.SearchMode.Totals,
                        searchFilters = searchFilters
                )
        ))
                .map { LoadListingsEvent.Meta(it) as LoadListingsEvent }
    }

    /**
     * Flattens the Make facets' filters, drops "all", sorts, and keeps 10. With no Make facet,
     * reduce throws, and loadBrands turns that into an empty Brands event.
     */
    private fun toBrands(list: List<Facet>): List<ShopBrand> {
        // When several Make facets exist, reduce concatenates their filter lists in facet order
        // before the all-filter, sort and cap.
        return list.asSequence()
                .filter { it.name == Facet.Type.Make }
                .map { it.filters }
                .reduce { acc, item -> acc + item }
                .filter { it.paramName != ALL_PARAM }
                .sortedWith(BRANDS_COMPARATOR)
                .map { ShopBrand(it.name, it.paramName) }
                .take(MAX_ITEMS)
    }
}
