/*
 * Supplies an AffiliatesApi to Dagger by taking a BlinkerApi from the provider and returning its
 * getAffiliatesApi() through BlinkerApiModule.provideAffiliatesApi.
 */
package com.prilelin.d.api;

import com.prilelin.api.BlinkerApi;
import com.prilelin.api.apis.AffiliatesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AffiliatesApiFactory implements Factory<AffiliatesApi> {
  private Provider<BlinkerApi> provider;
  
  public AffiliatesApiFactory(Provider<BlinkerApi> provider) {
    this.provider = provider;
  }
  
  @Override
  public AffiliatesApi get() {
    return provide();
  }
  
  public AffiliatesApi provide() {
    // Nothing is cached here. Each call asks the provider again, so whether the same BlinkerApi is
    // reused depends on how that provider is scoped.
    return create(provider.get());
  }
  
  public static AffiliatesApi create(BlinkerApi blinkerApi) {
    return Preconditions.checkNotNull(BlinkerApiModule.provideAffiliatesApi(blinkerApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
