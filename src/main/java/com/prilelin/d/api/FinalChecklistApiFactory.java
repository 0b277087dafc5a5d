/*
 * Supplies a FinalChecklistApi to Dagger by reading a BlinkerApi from the provider and returning
 * its getFinalChecklistApi() through BlinkerApiModule.provideFinalChecklistApi.
 */
package com.prilelin.d.api;

import com.prilelin.api.BlinkerApi;
import com.prilelin.api.apis.FinalChecklistApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FinalChecklistApiFactory implements Factory<FinalChecklistApi> {
  private Provider<BlinkerApi> provider;
  
  public FinalChecklistApiFactory(Provider<BlinkerApi> provider) {
    this.provider = provider;
  }
  
  @Override
  public FinalChecklistApi get() {
    return provide();
  }
  
  public FinalChecklistApi provide() {
    return create(provider.get());
  }
  
  public static FinalChecklistApi create(BlinkerApi blinkerApi) {
    // Static, so it can build the value from a BlinkerApi directly. A null sub-API becomes a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(BlinkerApiModule.provideFinalChecklistApi(blinkerApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
