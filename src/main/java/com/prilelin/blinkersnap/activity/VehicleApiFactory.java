package com.prilelin.blinkersnap.activity;

import com.prilelin.api.BlinkerApi;
import com.prilelin.api.apis.VehicleApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for VehicleApi. It fetches BlinkerApi from its provider and returns that object's
 * getVehicleApi() result via SnapModule.provideVehicleApi.
 */
public final class VehicleApiFactory implements Factory<VehicleApi> {
  private final SnapModule module;

  private final Provider<BlinkerApi> blinkerApiProvider;

  public VehicleApiFactory(SnapModule module, Provider<BlinkerApi> blinkerApiProvider) {
    this.module = module;
    this.blinkerApiProvider = blinkerApiProvider;
  }

  @Override
  public VehicleApi get() {
    // A null VehicleApi from BlinkerApi throws NullPointerException here instead of reaching the
    // view model.
    return Preconditions.checkNotNull(module.provideVehicleApi(blinkerApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static VehicleApiFactory create(SnapModule module, Provider<BlinkerApi> blinkerApiProvider) {
    return new VehicleApiFactory(module, blinkerApiProvider);
  }
}
