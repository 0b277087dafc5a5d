/*
 * Takes the vehicle details setter and attaches a listener that opens the seller's public profile.
 * It then shows the details in the fragment's view and scrolls to fit.
 */
package com.prilelin.features.vehicle

import rx.functions.Action1

internal class VehicleDetailsSetterAction(val fragment: ListingVDPFragment) : Action1<VehicleDetailsView.Setter> {
    override fun call(setter: VehicleDetailsView.Setter) {
        setter.setYearModelMakeListener(SellerAvatarClickListener(this))

        fragment.vehicleDetailsView.setData(setter)
        fragment.scrollToFit(fragment.view)
    }
}
