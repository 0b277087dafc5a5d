package com.prilelin.features.vehicle;

import kotlin.d.b.k;

public final class LearnVDPProviderModule {
    public static final LearnVDPProviderModule INSTANCE = new LearnVDPProviderModule();

    private LearnVDPProviderModule() {
    }

    /**
     * Reads the vehicle id from the hosting activity each time one is provided.
     */
    @LearnVDPModule.VehicleId
    public static final int provideVehicleId(VehicleActivity activity) {
        k.b(activity, "activity");
        return activity.getVehicleId();
    }
}
