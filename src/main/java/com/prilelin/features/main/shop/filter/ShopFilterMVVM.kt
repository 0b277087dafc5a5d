/*
 * Defines the contract between the shop filter screen and its view model: the view emits Event
 * values, and the view model exposes a ViewState plus a separate Observable of Event. ViewState is
 * Loading, Error or Content, and Content holds every filter value the screen renders. Most events
 * report a change to one Content field, while the object events carry no data and act as commands.
 */
package com.prilelin.features.main.shop.filter

import com.prilelin.api.models.ColorItem
import com.prilelin.base.viewmodel.version2.StatefulViewModel
import com.prilelin.base.viewmodel.version2.ViewEventSource
import com.prilelin.features.posting.PlaceAutocompleteAdapter
import com.prilelin.models.SpinnerData
import com.prilelin.reusable.LocationError
import com.prilelin.widgets.rangeslider.RangedSeekBarSlider
import com.google.android.gms.location.places.AutocompletePrediction
import rx.Observable

interface ShopFilterMVVM {
    interface ViewModel: StatefulViewModel<View, ViewState> {
        /**
         * Exposes Event values as an Observable, apart from the state that StatefulViewModel
         * supplies.
         */
        val viewEvents: Observable<Event>
    }

    interface View : ViewEventSource<Event>

    sealed class ViewState {
        object Loading: ViewState()
        /**
         * The ranges or the filter data failed to load.
         */
        data class Error(val throwable: Throwable): ViewState()
        /**
         * Only fuelType, drivetrain, transmission and distanceSettings have no default, so every
         * construction must pass them; zip and seats may be null, and distance starts at 500.
         */
        data class Content(
                val price: RangedSeekBarSlider = RangedSeekBarSlider.getDefault(),
                val mileage: RangedSeekBarSlider = RangedSeekBarSlider.getDefault(),
                val resultCount: Int = 0,
                val year: RangedSeekBarSlider = RangedSeekBarSlider.getDefault(),
                val zip: String? = null,
                val colors: List<ColorItem> = ColorItem.allColors(),
                val fuelType: SpinnerData<CharSequence>,
                val drivetrain: SpinnerData<CharSequence>,
                val transmission: SpinnerData<CharSequence>,
                val seats: Seats? = null,
                val distance: Int = 500,
                val distanceSettings: DistanceSettings,
                val error: LocationError = LocationError.LocationUnavailableError.INSTANCE
        ): ViewState()
    }

    /**
     * The adapter has no default and must be passed in; otherwise the defaults are useMyLocation
     * true, isVisible false and empty text.
     */
    data class DistanceSettings(val useMyLocation: Boolean = true,
                                val adapter: PlaceAutocompleteAdapter,
                                val isVisible: Boolean = false,
                                val text: String = "")

    sealed class Event {
        class PriceChanged(val minPrice: Int, val maxPrice: Int): Event()
        class YearsChanged(val minYear: Int, val maxYear: Int): Event()
        class MilesChanged(val minMiles: Int, val maxMiles: Int): Event()
        class ColorsChanged(val colors: List<ColorItem>): Event()
        /**
         * These three carry a plain String, while Content holds SpinnerData<CharSequence> for the
         * same fields.
         */
        class FuelTypeChanged(val fuelType: String): Event()
        class TransmissionChanged(val transmission: String): Event()
        class DrivetrainChanged(val drivetrain: String): Event()
        class SeatsChanged(val seats: Seats): Event()
        class DistanceChanged(val distance: Int): Event()
        class UseMyLocationChanged(val useMyLocation: Boolean): Event()
        object SubmitDistanceSettings : Event()
        object ResetFilters : Event()
        object LocationClicked : Event()
        /**
         * The prediction is nullable, so handlers must allow for a click with no prediction.
         */
        class PlaceItemClicked(val prediction: AutocompletePrediction?): Event()
        object SubmitFilters : Event()
    }
}
