/*
 * Supplies a VehicleApi to Dagger by taking a BlinkerApi from the provider and returning its
 * getVehicleApi() through BlinkerApiModule.provideVehicleApi.
 */
package com.prilelin.d.api;

import com.prilelin.api.BlinkerApi;
import com.prilelin.api.apis.VehicleApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VehicleApiFactory implements Factory<VehicleApi> {
  private Provider<BlinkerApi> provider;
  
  public VehicleApiFactory(Provider<BlinkerApi> provider) {
    this.provider = provider;
  }
  
  @Override
  public VehicleApi get() {
    return provide();
  }
  
  public VehicleApi provide() {
    return create(provider.get());
  }
  
  public static VehicleApi create(BlinkerApi blinkerApi) {
    // A null result from the module method throws NullPointerException with this message, so get()
    // never returns null.
    return Preconditions.checkNotNull(BlinkerApiModule.provideVehicleApi(blinkerApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
