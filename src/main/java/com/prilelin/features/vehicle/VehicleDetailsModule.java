/*
 * Binds the VehicleDetailsViewModel interface to VehicleDetailsActivityViewModel, which Dagger
 * builds through its @Inject constructor.
 */
package com.prilelin.features.vehicle;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class VehicleDetailsModule {
    @Binds
    public abstract VehicleDetailsViewModel provideViewModel$app_productionRelease(VehicleDetailsActivityViewModel vehicleDetailsActivityViewModel);
}
