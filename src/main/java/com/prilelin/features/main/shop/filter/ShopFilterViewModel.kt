/*
 * Builds the shop filter screen's state by combining the search engine's ranges and filter data
 * with a zip code stream and the distance dialog settings, and turns each combined emission into
 * Content (or Error on failure). Events from the attached view edit a local copy of the filters
 * and send it back to the search engine. The engine's new filter data then flows through the
 * combined stream again and replaces the state. Location data, fetched once after attach when
 * content shows or when the user asks, sets the zip and lat/lng, while location errors change the
 * state's distance and error fields.
 */
package com.prilelin.features.main.shop.filter

import android.support.v4.app.Fragment
import com.prilelin.api.models.ColorItem
import com.prilelin.api.models.FacetFilter
import com.prilelin.api.models.Ranges
import com.prilelin.api.models.SearchFilters
import com.prilelin.base.viewmodel.version2.RxViewModel2
import com.prilelin.common.util.observeOnMain
import com.prilelin.features.main.shop.filter.ShopFilterMVVM.DistanceSettings
import com.prilelin.features.main.shop.filter.ShopFilterMVVM.Event
import com.prilelin.features.main.shop.filter.ShopFilterMVVM.ViewState
import com.prilelin.features.main.shop.search.SearchEngine
import com.prilelin.models.shop.isAllFilter
import com.prilelin.models.shop.selectFacets
import com.prilelin.reusable.LocationData
import com.prilelin.reusable.LocationError
import com.prilelin.permissions.PermissionResult
import com.prilelin.reusable.LocationViewModel
import com.prilelin.util.PermissionStatusMapper
import com.prilelin.widgets.rangeslider.RangedSeekBarSlider
import com.jakewharton.rxrelay.PublishRelay
import com.trello.rxlifecycle.kotlin.bindToLifecycle
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.BackpressureStrategy
import rx.Observable
import rx.functions.Func8
import rx.subjects.BehaviorSubject
import javax.inject.Inject

class ShopFilterViewModel @Inject constructor(
    private val searchEngine: SearchEngine,
    private val locationManager: LocationViewModel
) : RxViewModel2<ShopFilterMVVM.View, ShopFilterMVVM.ViewState>(ShopFilterMVVM.ViewState.Loading),
        ShopFilterMVVM.ViewModel {

    /**
     * A BehaviorSubject, so the combined stream gets the dialog settings at once and
     * onLocationData can read its current value.
     */
    private val dialogSubject = BehaviorSubject.create(DistanceSettings(adapter = locationManager.adapter))
    /**
     * Has no initial value; the startWith(null) in init lets the combined stream emit before any
     * location is known.
     */
    private val zipSubject = BehaviorSubject.create<String>()
    /**
     * Overwritten with the engine's applied filters on every combined emission, and edited by
     * events before being passed to updateFilters.
     */
    private var filters = SearchFilters()
    /**
     * These lateinit lists are set only inside the combiner, so the facet change events that read
     * them need at least one combined emission first.
     */
    private lateinit var fuelTypes: List<FacetFilter>
    private lateinit var transmissions: List<FacetFilter>
    private lateinit var drivetrains: List<FacetFilter>

    /**
     * Carries SubmitFilters out to subscribers after the engine has applied the filters.
     */
    override val viewEvents = PublishRelay.create<Event>()

    init {
        // Each of the five maps below subscribes on its own, so each gets the engine's latest
        // filter data at once. DROP discards filter data that arrives faster than it is consumed.
        val filterData = RxJavaInterop.toV1Observable(searchEngine.filterData, BackpressureStrategy.DROP)
        // Ranges come from a Single, so they emit once and combineLatest reuses that value for
        // every later emission.
        val ranges = RxJavaInterop.toV1Single(searchEngine.getRanges()).toObservable()
        // combineLatest emits only after all eight sources have emitted once; after that, a new
        // zip or dialog value alone rebuilds the state with the latest filter data.
        val appliedFiltersObservable = Observable.combineLatest(
                ranges,
                filterData.map { it.resultCount }.distinctUntilChanged(),
                filterData.map { it.appliedFilters },
                filterData.map { it.fuelTypes },
                filterData.map { it.transmissions },
                filterData.map { it.drivetrains },
                zipSubject.startWith(null as String?),
                dialogSubject,
                Func8<Ranges, Int, SearchFilters, List<FacetFilter>, List<FacetFilter>, List<FacetFilter>, String, DistanceSettings, ViewState.Content> { ranges, resultCount, filters, fuelTypes, transmissions, drivetrains, zip, distanceSettings ->
                    val currentState = currentState
                    // Null colors give an empty list, so every color is shown unselected.
                    val selectedColors = filters.colors?.map { it.color }?.toList() ?: listOf()
                    // Storing the engine's applied filters here means the next event edits what
                    // the engine last reported, not an older local copy.
                    this.filters = filters
                    this.fuelTypes = fuelTypes
                    this.transmissions = transmissions
                    this.drivetrains = drivetrains
                    // From Loading or Error a fresh Content is built. From Content, copy rebuilds
                    // the listed fields and keeps the others, such as error. Each slider falls
                    // back to the range bound when its filter value is null, e.g. filters.minPrice
                    // null with ranges.minPrice 0 passes 0 as the selected minimum.
                    when(currentState) {
                        is ViewState.Loading, is ViewState.Error -> ViewState.Content(
                                RangedSeekBarSlider(ranges.minPrice, ranges.maxPrice, filters.minPrice
                                        ?: ranges.minPrice, filters.maxPrice ?: ranges.maxPrice),
                                RangedSeekBarSlider(ranges.minMileage, ranges.maxMileage, filters.minMileage
                                        ?: ranges.minMileage, filters.maxMileage ?: ranges.maxMileage),
                                resultCount,
                                RangedSeekBarSlider(ranges.minYear, ranges.maxYear, filters.minYear
                                        ?: ranges.minYear, filters.maxYear ?: ranges.maxYear),
                                zip,
                                ColorItem.allColors()
                                        .map {
                                            // Selection is set in place on each item from
                                            // allColors, marked true only when its color is among
                                            // the filters' colors.
                                            it.apply { this.selected = selectedColors.contains(it.color) }
                                        }
                                        .toList(),
                                selectFacets(fuelTypes),
                                selectFacets(drivetrains),
                                selectFacets(transmissions),
                                Seats.fromValues(filters.minSeats, filters.maxSeats),
                                (filters.distance ?: 500),
                                distanceSettings
                        )
                        is ViewState.Content -> currentState.copy(
                                price = RangedSeekBarSlider(ranges.minPrice, ranges.maxPrice, filters.minPrice
                                        ?: ranges.minPrice, filters.maxPrice ?: ranges.maxPrice),
                                year = RangedSeekBarSlider(ranges.minYear, ranges.maxYear, filters.minYear
                                        ?: ranges.minYear, filters.maxYear ?: ranges.maxYear),
                                mileage = RangedSeekBarSlider(ranges.minMileage, ranges.maxMileage, filters.minMileage
                                        ?: ranges.minMileage, filters.maxMileage ?: ranges.maxMileage),
                                resultCount = resultCount,
                                distance = (filters.distance ?: 500),
                                zip = zip,
                                colors = ColorItem.allColors()
                                        .map {
                                            it.apply { this.selected = selectedColors.contains(it.color) }
                                        }
                                        .toList(),
                                fuelType = selectFacets(fuelTypes),
                                transmission = selectFacets(transmissions),
                                drivetrain = selectFacets(drivetrains),
                                seats = Seats.fromValues(filters.minSeats, filters.maxSeats),
                                distanceSettings = distanceSettings
                        )
                    }
                }
        ).bindToLifecycle(this)
        // Each combined emission replaces the whole state. An error is logged and becomes the
        // Error state, and the stream then ends.
        appliedFiltersObservable.subscribe(
                { currentState = it },
                { it.printStackTrace(); currentState = ViewState.Error(it) }
        )
    }

    /**
     * The view's events drive onEvent, and the view must be a Fragment for the permission mapper
     * cast to succeed.
     */
    override fun attach(view: ShopFilterMVVM.View) {
        super.attach(view)
        view.events.bindToLifecycle(this).subscribe({ onEvent(it) }, { it.printStackTrace() })

        val permissions = Observable.from(LocationViewModel.PERMISSIONS.locationPermissions)
                .map(PermissionStatusMapper<String, PermissionResult>(view as Fragment))
        // Permission results are handed to the location manager before the location is observed
        // below.
        locationManager.setPermissionResult(permissions)

        // delaySubscription holds off the request until the state stream shows Content, and
        // take(1) limits it to one location per attach.
        locationManager.observeLocation()
                // Wait until content is shown before requesting the location
                .delaySubscription { state.filter { it is ViewState.Content } }
                .take(1)
                .observeOnMain()
                .bindToLifecycle(this)
                .subscribe({ onLocationData(it) }, { onError(it) })
    }

    /**
     * Leaves Content marked with LocationUnavailableError; later combined emissions keep it
     * because the Content branch's copy does not set error.
     */
    override fun detach() {
        super.detach()
        (currentState as? ViewState.Content)?.let {
            currentState = it.copy(error = LocationError.LocationUnavailableError.INSTANCE)
        }
    }

    /**
     * The location manager is disposed before the base class disposes its own resources.
     */
    override fun dispose() {
        locationManager.dispose()
        super.dispose()
    }

    /**
     * Most filter events follow one pattern: copy the filters with the changed fields, then
     * updateFilters. The resulting filter data comes back through the combined stream and replaces
     * the state. SeatsChanged, UseMyLocationChanged and PlaceItemClicked cast the state to Content
     * and throw if it is Loading or Error.
     */
    private fun onEvent(event: Event): Unit {
        when(event) {
            is Event.PriceChanged -> {
                filters = filters.copy(minPrice = event.minPrice, maxPrice = event.maxPrice)
                searchEngine.updateFilters(filters)
            }
            is Event.YearsChanged -> {
                filters = filters.copy(minYear = event.minYear, maxYear = event.maxYear)
                searchEngine.updateFilters(filters)
            }
            is Event.MilesChanged -> {
                filters = filters.copy(minMileage = event.minMiles, maxMileage = event.maxMiles)
                searchEngine.updateFilters(filters)
            }
            is Event.ColorsChanged -> {
                val colors = event.colors.filter { it.selected }
                filters = filters.copy(colors = colors)
                searchEngine.updateFilters(filters)
            }
            is Event.FuelTypeChanged -> {
                // The "all" facet is excluded, so choosing it, or a name with no match, gives null
                // and clears the fuel type parameter. Transmission and drivetrain below follow the
                // same rule.
                val fuelType = fuelTypes.filterNot { it.isAllFilter }.firstOrNull { it.name == event.fuelType }
                filters = filters.copy(fuelType = fuelType?.paramName)
                searchEngine.updateFilters(filters)
            }
            is Event.TransmissionChanged -> {
                val transmission = transmissions.filterNot { it.isAllFilter }.firstOrNull { it.name == event.transmission }
                filters = filters.copy(transmission = transmission?.paramName)
                searchEngine.updateFilters(filters)
            }
            is Event.DrivetrainChanged -> {
                val drivetrain = drivetrains.filterNot { it.isAllFilter }.firstOrNull { it.name == event.drivetrain }
                filters = filters.copy(drivetrain = drivetrain?.paramName)
                searchEngine.updateFilters(filters)
            }
            is Event.SeatsChanged -> {
                // Seats are set in the state at once; the next combined emission rebuilds them
                // from filters.minSeats and maxSeats.
                currentState = (currentState as ViewState.Content).copy(seats = event.seats)
                filters = filters.copy(minSeats = event.seats.minValue, maxSeats = event.seats.maxValue)
                searchEngine.updateFilters(filters)
            }
            is Event.DistanceChanged -> {
                filters = filters.copy(distance = event.distance)
                searchEngine.updateFilters(filters)
            }
            is Event.UseMyLocationChanged -> {
                val state = (currentState as ViewState.Content)
                // Turning it on marks the dialog and requests one location. Turning it off clears
                // latLng and the zip but keeps the distance.
                if(event.useMyLocation) {
                    dialogSubject.onNext(state.distanceSettings.copy(useMyLocation = true))
                    locationManager.observeLocation()
                            .take(1)
                            .observeOnMain()
                            .bindToLifecycle(this)
                            .subscribe({ onLocationData(it) }, { onError(it) })
                } else {
                    dialogSubject.onNext(state.distanceSettings.copy(useMyLocation = false))
                    filters = filters.copy(latLng = null)
                    zipSubject.onNext(null)
                    searchEngine.updateFilters(filters)
                }
            }
            is Event.ResetFilters -> {
                // The engine resets its own filters; the local copy catches up when the new filter
                // data reaches the combined stream.
                searchEngine.resetFilters()
            }
            is Event.PlaceItemClicked -> {
                val state = (currentState as ViewState.Content)
                // The dialog stays open while its place is looked up, so its visibility is kept.
                dialogSubject.onNext(state.distanceSettings.copy(useMyLocation = false, text = event.prediction?.getFullText(null).toString()))
                // The looked-up place arrives as location data, handled by onLocationData like a
                // device location.
                locationManager.searchPlaces(event.prediction?.placeId)
                        .take(1)
                        .bindToLifecycle(this)
                        .subscribe({ onLocationData(it) }, { onError(it) })
            }
            is Event.LocationClicked -> {
                // Only shows the distance dialog; nothing is sent to the search engine.
                currentState?.let {
                    if (it is ViewState.Content) {
                        dialogSubject.onNext(it.distanceSettings.copy(isVisible = true))
                    }
                }
            }
            is Event.SubmitDistanceSettings -> {
                currentState?.let {
                    if (it is ViewState.Content) {
                        // Hides the dialog; the distance and location were already sent to the
                        // engine as they changed.
                        dialogSubject.onNext(it.distanceSettings.copy(isVisible = false))
                    }
                }
            }
            is Event.SubmitFilters -> {
                // Filters are applied before the event is forwarded, so viewEvents subscribers see
                // the applied search.
                searchEngine.applyFilters()
                viewEvents.call(event)
            }
        }
    }

    /**
     * Receives both device locations and place lookups. A null distance becomes 500 here as well.
     * useMyLocation becomes true only when the data did not come from a query, e.g. false after a
     * place is picked.
     */
    private fun onLocationData(locationData: LocationData) {
        zipSubject.onNext(locationData.zip)
        filters = filters.copy(distance = filters.distance ?: 500, latLng = locationData.latLng)
        searchEngine.updateFilters(filters)
        // Each of the zipSubject and dialogSubject emissions in this method triggers its own
        // combined emission.
        dialogSubject.onNext(dialogSubject.value.copy(useMyLocation = !locationData.isFromQuery))
    }

    /**
     * Errors other than LocationError are only printed. A LocationError ends the location stream
     * that raised it, and the state keeps Content with the error attached.
     */
    private fun onError(throwable: Throwable) {
        if (throwable is LocationError) {
            (currentState as? ViewState.Content)?.let {
                // A LocationUnavailableError keeps the current distance; any other location error
                // sets it to 1000000.
                currentState = it.copy(
                        distance = if (throwable is LocationError.LocationUnavailableError) it.distance else 1000000,
                        error = throwable
                )
            }
            // This compares against the single INSTANCE, so any other location error clears the
            // zip and replaces the dialog settings with a fresh DistanceSettings with false and
            // the adapter.
            if (throwable != LocationError.LocationUnavailableError.INSTANCE) {
                zipSubject.onNext(null)
                dialogSubject.onNext(DistanceSettings(false, locationManager.adapter))
            }
        } else {
            throwable.printStackTrace()
        }
    }
}
