/*
 * Supplies the objects the mileage confirmation screen depends on. The vehicle comes from the
 * hosting ConfirmVehicleMileageActivity, and that vehicle, a VehicleUpdater and a VehicleManager
 * are combined into the screen's view model. Both provider methods are static, so the factory
 * classes call them without touching INSTANCE.
 */
package com.prilelin.features.vehicle.mileage;

import com.prilelin.api.models.Vehicle;
import com.prilelin.domain.managers.vehicle.VehicleManager;
import com.prilelin.domain.managers.vehicle.VehicleUpdater;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmMileageModule {
    public static final ConfirmMileageModule INSTANCE = new ConfirmMileageModule();

    private ConfirmMileageModule() {
    }

    @ConfirmMileageVehicle
    public static Vehicle provideConfirmMileageVehicle(ConfirmVehicleMileageActivity confirmVehicleMileageActivity) {
        // A null activity throws at once, and getVehicle itself throws if onCreate has not yet
        // read the vehicle from the intent.
        Intrinsics.checkParameterIsNotNull(confirmVehicleMileageActivity, "confirmVehicleMileageActivity");
        return confirmVehicleMileageActivity.getVehicle();
    }

    public static ConfirmMileageMVVM.ViewModel provideConfirmMileageViewModel(
            @ConfirmMileageVehicle Vehicle vehicle,
            VehicleUpdater vehicleManager,
            VehicleManager vehicleActions
    ) {
        Intrinsics.checkParameterIsNotNull(vehicle, "vehicle");
        Intrinsics.checkParameterIsNotNull(vehicleManager, "vehicleManager");
        Intrinsics.checkParameterIsNotNull(vehicleActions, "vehicleActions");
        return new ViewModel(vehicle, vehicleManager, vehicleActions);
    }

}
