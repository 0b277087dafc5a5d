/*
 * This Dagger factory builds VehicleEntryFlowImpl from a provider of the navigation event manager.
 * Each get makes a new flow with its own relay, so results reach only subscribers of that same
 * instance. Sharing one flow between the screen and its caller depends on how the binding is
 * scoped, not on this factory. The static new method builds straight from a manager that is
 * already made.
 */
package com.prilelin.features.prequal.vehicle.entry.navigation;

import com.prilelin.features.prequal.navigation.PrequalNavigationEventManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehicleEntryFlowImpl_Factory implements Factory<VehicleEntryFlowImpl> {
    private final Provider<PrequalNavigationEventManager> prequalNavigationEventManagerProvider;

    public VehicleEntryFlowImpl_Factory(Provider<PrequalNavigationEventManager> prequalNavigationEventManagerProvider) {
        this.prequalNavigationEventManagerProvider = prequalNavigationEventManagerProvider;
    }

    @Override
    public VehicleEntryFlowImpl get() {
        return new VehicleEntryFlowImpl(prequalNavigationEventManagerProvider.get());
    }

    public static VehicleEntryFlowImpl_Factory create(Provider<PrequalNavigationEventManager> prequalNavigationEventManagerProvider) {
        return new VehicleEntryFlowImpl_Factory(prequalNavigationEventManagerProvider);
    }

    public static VehicleEntryFlowImpl newVehicleEntryFlowImpl(PrequalNavigationEventManager prequalNavigationEventManager) {
        return new VehicleEntryFlowImpl(prequalNavigationEventManager);
    }
}
