/*
 * Defines the contract between the shop discover screen and its view model. The view sends Event
 * values, and the view model exposes a ViewState for that view plus a separate stream of
 * Navigation targets. ViewState holds the listing, brand and style lists, flags for pills, cards
 * and refreshing, and which TransactionDialog to show.
 */
package com.prilelin.features.main.shop.discover

import com.prilelin.api.models.ShopListing
import com.prilelin.api.models.Vehicle
import com.prilelin.base.viewmodel.version2.StatefulViewModel
import com.prilelin.base.viewmodel.version2.ViewEventSource
import com.prilelin.features.main.shop.ShopListingModel
import com.prilelin.features.main.shop.brands.ShopBrand
import com.prilelin.features.main.shop.styles.ShopStyleModel
import com.prilelin.permissions.PermissionResult
import com.prilelin.reusable.LocationError
import rx.Observable

interface ShopDiscoverMVVM {
    sealed class Event {
        /**
         * Identifies the tapped item only by its position, not by the listing itself.
         */
        data class TopPickClicked(val index: Int) : Event()
        data class JustAddedClicked(val index: Int) : Event()
        object RefiPillClicked : Event()
        object SellPillClicked : Event()
        object PrequalPillClicked : Event()
        object DialogDismissed : Event()
        object Refresh : Event()
        /**
         * Carries the new location permission status into the view model.
         */
        data class LocationPermissionChanged(val status: PermissionResult.ResultStatus): Event()
    }

    /**
     * Only dialog and the boolean flags have defaults, so the lists, supportedStates and error
     * must be supplied whenever a state is built.
     */
    data class ViewState(
            val listings: List<ShopListingModel>,
            val newListings: List<ShopListingModel>,
            val brands: List<ShopBrand>,
            val styles: List<ShopStyleModel>,
            val isPrequalVisible: Boolean = false,
            val prequalShouldCallUs: Boolean = false,
            val isRefiVisible: Boolean = false,
            val isSellVisible: Boolean = false,
            val isLocationSettingsCardVisible: Boolean = false,
            val isNoLocalListingsCardVisible: Boolean = false,
            val isRefreshing: Boolean = false,
            val supportedStates: List<String>,
            val dialog: TransactionDialog = TransactionDialog.None,
            val error: LocationError
    )

    sealed class TransactionDialog {
        object PrequalDialog : TransactionDialog()
        object CallUsDialog : TransactionDialog()
        /**
         * The vehicle defaults to null, so these dialogs can be built without one.
         */
        class RefiDialog(val vehicle: Vehicle? = null) : TransactionDialog()
        class SellDialog(val vehicle: Vehicle? = null) : TransactionDialog()
        /**
         * None is ViewState's default dialog, meaning no dialog is shown.
         */
        object None : TransactionDialog()
    }

    enum class Navigation {
        SignIn, VerifyEmail
    }

    interface View : ViewEventSource<Event> {
        fun onTopPickClicked(listing: ShopListing)
        fun onJustAddedClicked(listing: ShopListing)
    }

    interface ViewModel : StatefulViewModel<View, ViewState> {
        /**
         * Navigation is emitted as its own stream rather than held in ViewState.
         */
        val navigationEvents: Observable<Navigation>
    }
}
