/*
 * Produces the vehicle id on demand by passing a VehicleActivity from the given provider to
 * LearnVDPProviderModule.provideVehicleId and boxing the int result. proxyProvideVehicleId reaches
 * the same static method with an activity that the caller already holds.
 */
package com.prilelin.features.vehicle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearnVDPProviderModule_ProvideVehicleIdFactory implements Factory<Integer> {
    private final Provider<VehicleActivity> activityProvider;

    public LearnVDPProviderModule_ProvideVehicleIdFactory(Provider<VehicleActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public Integer get() {
        // The activity is fetched on every call and never cached.
        return proxyProvideVehicleId(this.activityProvider.get());
    }

    public static LearnVDPProviderModule_ProvideVehicleIdFactory create(Provider<VehicleActivity> activityProvider) {
        return new LearnVDPProviderModule_ProvideVehicleIdFactory(activityProvider);
    }

    public static int proxyProvideVehicleId(VehicleActivity activity) {
        return LearnVDPProviderModule.provideVehicleId(activity);
    }
}
