/*
 * Supplies a LienableApi to Dagger by reading a BlinkerApi from the provider and returning its
 * getLienableApi() via BlinkerApiModule.provideLienableApi.
 */
package com.prilelin.d.api;

import com.prilelin.api.BlinkerApi;
import com.prilelin.api.apis.LienableApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LienableApiFactory implements Factory<LienableApi> {
  private Provider<BlinkerApi> provider;
  
  public LienableApiFactory(Provider<BlinkerApi> provider) {
    this.provider = provider;
  }
  
  @Override
  public LienableApi get() {
    return provide();
  }
  
  public LienableApi provide() {
    return create(provider.get());
  }
  
  public static LienableApi create(BlinkerApi blinkerApi) {
    // checkNotNull converts a null from the module method into a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(BlinkerApiModule.provideLienableApi(blinkerApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
