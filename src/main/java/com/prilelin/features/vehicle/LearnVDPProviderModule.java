/*
 * Supplies the VehicleId-qualified int by reading it from the VehicleActivity. INSTANCE is the
 * only instance, because the constructor is private.
 */
package com.prilelin.features.vehicle;

import kotlin.jvm.internal.Intrinsics;

public final class LearnVDPProviderModule {
    public static final LearnVDPProviderModule INSTANCE = new LearnVDPProviderModule();

    private LearnVDPProviderModule() {
    }

    @LearnVDPModule.VehicleId
    public static final int provideVehicleId(VehicleActivity activity) {
        // Throws for a null activity before getVehicleId is called.
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        return activity.getVehicleId();
    }
}
