/*
 * Supplies a BuyingPowerApi to Dagger. get() reads a BlinkerApi from the provider and returns its
 * getBuyingPowerApi() result via BlinkerApiModule.provideBuyingPowerApi.
 */
package com.prilelin.d.api;

import com.prilelin.api.BlinkerApi;
import com.prilelin.api.apis.BuyingPowerApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BuyingPowerApiFactory implements Factory<BuyingPowerApi> {
  private Provider<BlinkerApi> provider;
  
  public BuyingPowerApiFactory(Provider<BlinkerApi> provider) {
    this.provider = provider;
  }
  
  @Override
  public BuyingPowerApi get() {
    return provide();
  }
  
  public BuyingPowerApi provide() {
    return create(provider.get());
  }
  
  /**
   * Callable without a factory instance. A null sub-API throws NullPointerException with the given
   * message.
   */
  public static BuyingPowerApi create(BlinkerApi blinkerApi) {
    return Preconditions.checkNotNull(BlinkerApiModule.provideBuyingPowerApi(blinkerApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
