/*
 * Builds the vehicle details flow from a provider of the navigation event manager.
 */
package com.prilelin.features.prequal.vehicle.info.navigation;

import com.prilelin.features.prequal.navigation.PrequalNavigationEventManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehicleDetailsFlowImpl_Factory implements Factory<VehicleDetailsFlowImpl> {
  private final Provider<PrequalNavigationEventManager> navigationEventManagerProvider;

  public VehicleDetailsFlowImpl_Factory(
      Provider<PrequalNavigationEventManager> navigationEventManagerProvider) {
    this.navigationEventManagerProvider = navigationEventManagerProvider;
  }

  @Override
  public VehicleDetailsFlowImpl get() {
    // Asks the provider anew on each call and returns a fresh flow every time; this factory caches
    // nothing itself.
    return new VehicleDetailsFlowImpl(navigationEventManagerProvider.get());
  }

  public static VehicleDetailsFlowImpl_Factory create(
      Provider<PrequalNavigationEventManager> navigationEventManagerProvider) {
    return new VehicleDetailsFlowImpl_Factory(navigationEventManagerProvider);
  }

  /**
   * Builds a flow straight from an already obtained manager, for callers that have no provider at
   * hand.
   */
  public static VehicleDetailsFlowImpl newVehicleDetailsFlowImpl(
      PrequalNavigationEventManager navigationEventManager) {
    return new VehicleDetailsFlowImpl(navigationEventManager);
  }
}
