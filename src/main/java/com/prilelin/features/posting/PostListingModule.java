/*
 * Supplies the posting view model; each call builds a new PostListingActivityViewModel, passing
 * the three dependencies in the constructor's order: vehicle, listings, strings.
 */
package com.prilelin.features.posting;

import com.prilelin.android.common.resources.StringProvider;
import com.prilelin.data.api.ListingsManager;
import com.prilelin.domain.managers.vehicle.VehicleUpdater;

public class PostListingModule {

    static PostListingViewModel provideViewModel(ListingsManager listingsManager, StringProvider stringProvider, VehicleUpdater vehicleManager) {
        return new PostListingActivityViewModel(vehicleManager, listingsManager, stringProvider);
    }
}
