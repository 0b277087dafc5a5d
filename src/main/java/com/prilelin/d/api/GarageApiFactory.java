/*
 * Supplies a GarageApi to Dagger. get() takes a BlinkerApi from the provider and returns its
 * getGarageApi() via BlinkerApiModule.provideGarageApi.
 */
package com.prilelin.d.api;

import com.prilelin.api.BlinkerApi;
import com.prilelin.api.apis.GarageApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GarageApiFactory implements Factory<GarageApi> {
  private Provider<BlinkerApi> provider;
  
  public GarageApiFactory(Provider<BlinkerApi> provider) {
    this.provider = provider;
  }
  
  @Override
  public GarageApi get() {
    return provide();
  }
  
  public GarageApi provide() {
    // Nothing is cached here. Each call re-reads the provider, so any sharing of the BlinkerApi
    // comes from the provider's scope.
    return create(provider.get());
  }
  
  public static GarageApi create(BlinkerApi blinkerApi) {
    return Preconditions.checkNotNull(BlinkerApiModule.provideGarageApi(blinkerApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
