/*
 * Supplies an IncomeApi to Dagger by reading a BlinkerApi from the provider and returning its
 * getIncomeApi() through BlinkerApiModule.provideIncomeApi.
 */
package com.prilelin.d.api;

import com.prilelin.api.BlinkerApi;
import com.prilelin.api.apis.IncomeApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IncomeApiFactory implements Factory<IncomeApi> {
  private Provider<BlinkerApi> provider;
  
  public IncomeApiFactory(Provider<BlinkerApi> provider) {
    this.provider = provider;
  }
  
  @Override
  public IncomeApi get() {
    return provide();
  }
  
  public IncomeApi provide() {
    return create(provider.get());
  }
  
  public static IncomeApi create(BlinkerApi blinkerApi) {
    // A null result throws NullPointerException with this message instead of being returned to the
    // caller.
    return Preconditions.checkNotNull(BlinkerApiModule.provideIncomeApi(blinkerApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
