/*
 * Defines the contract for the buying-power screen. The view state is parcelable and holds the
 * approval flag, the buying power and an optional listing id, and the next action is derived from
 * those values. The file also declares the view-model and view interfaces, and the view emits
 * events.
 */
package com.prilelin.features.buyingpower

import android.os.Parcel
import android.os.Parcelable
import com.prilelin.api.models.BuyingPower
import com.prilelin.base.viewmodel.version2.StatefulViewModel
import com.prilelin.base.viewmodel.version2.ViewEventSource
import paperparcel.PaperParcel

interface BuyingPowerMVVM : StatefulViewModel<BuyingPowerMVVM.View, BuyingPowerMVVM.ViewState> {

    @PaperParcel
    data class ViewState(
            val isApproved: Boolean,
            val buyingPower: BuyingPower,
            val listingId: Int? = null) : Parcelable {

        /**
         * Transient applies to the backing field of the lazy delegate; the action is computed from
         * isApproved and listingId when it is first read.
         */
        @delegate:Transient
        val nextAction: Action by lazy {
            // Branch order matters: a listing id gives Offer when approved and OfferFullPrice when
            // not; with no listing id, approval gives Shop and anything else Finish. For example,
            // isApproved=false with listingId=5 yields OfferFullPrice.
            when {
                isApproved && listingId != null ->
                    Action.Offer
                listingId != null ->
                    Action.OfferFullPrice
                isApproved && listingId == null ->
                    Action.Shop
                else ->
                    Action.Finish
            }
        }

        enum class Action {
            Offer, OfferFullPrice, Shop, Finish
        }

        override fun describeContents(): Int
            = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            PaperParcelBuyingPowerMVVM_ViewState.writeToParcel(this, dest, flags)
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<ViewState> = PaperParcelBuyingPowerMVVM_ViewState.CREATOR
        }
    }

    sealed class Event {
    }

    interface ViewModel : StatefulViewModel<BuyingPowerMVVM.View, BuyingPowerMVVM.ViewState>

    interface View : ViewEventSource<Event>
}
