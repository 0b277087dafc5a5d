/*
 * Supplies a LedgerableApi to Dagger. get() pulls a BlinkerApi from the provider and returns its
 * getLedgerableApi() via BlinkerApiModule.provideLedgerableApi.
 */
package com.prilelin.d.api;

import com.prilelin.api.BlinkerApi;
import com.prilelin.api.apis.LedgerableApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LedgerableApiFactory implements Factory<LedgerableApi> {
  private Provider<BlinkerApi> provider;
  
  public LedgerableApiFactory(Provider<BlinkerApi> provider) {
    this.provider = provider;
  }
  
  @Override
  public LedgerableApi get() {
    return provide();
  }
  
  public LedgerableApi provide() {
    // The provider is read on every call, and no instance is kept here.
    return create(provider.get());
  }
  
  public static LedgerableApi create(BlinkerApi blinkerApi) {
    return Preconditions.checkNotNull(BlinkerApiModule.provideLedgerableApi(blinkerApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
