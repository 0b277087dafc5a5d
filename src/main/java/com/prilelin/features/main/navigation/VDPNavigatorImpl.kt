/*
 * Builds a VehicleActivity intent from a string id and starts it. The launch is wrapped in
 * ActivityActionRunner.runWhenActive, whose lambda supplies the activity used both as the intent's
 * context and as the starter. Learn lookups wrap the id in a VDPVehicle, while listing lookups
 * pass it directly.
 */
package com.prilelin.features.main.navigation

import android.support.v4.app.ActivityCompat
import com.prilelin.android.common.ui.ActivityActionRunner
import com.prilelin.features.vehicle.VDPVehicle
import com.prilelin.features.vehicle.VehicleActivity
import com.prilelin.mycars.navigation.VehicleDetailNavigator
import javax.inject.Inject

class VDPNavigatorImpl @Inject constructor(
    private val activityNavigator: ActivityActionRunner
) : VehicleDetailNavigator {

    /**
     * vehicleId must be a decimal integer string, because Integer.parseInt throws
     * NumberFormatException otherwise; the parse runs inside the runWhenActive block.
     */
    override fun navigateToLearnVDP(vehicleId: String) {
        activityNavigator.runWhenActive {
            ActivityCompat.startActivity(it, VehicleActivity.createIntent(
                it,
                vdpVehicle = VDPVehicle(vehicleId = Integer.parseInt(vehicleId))
            ), null)
        }
    }

    /**
     * The same parse rule applies here, but the Int goes to createIntent as listingId.
     */
    override fun navigateToListingVDP(listingId: String) {
        activityNavigator.runWhenActive {
            ActivityCompat.startActivity(it, VehicleActivity.createIntent(
                it,
                listingId = Integer.parseInt(listingId)
            ), null)
        }
    }

}
