/*
 * Supplies an AddressApi to Dagger: get() pulls a BlinkerApi from the injected provider and passes
 * it to BlinkerApiModule.provideAddressApi, which returns that object's getAddressApi().
 */
package com.prilelin.d.api;

import com.prilelin.api.BlinkerApi;
import com.prilelin.api.apis.AddressApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddressApiFactory implements Factory<AddressApi> {
  private Provider<BlinkerApi> provider;
  
  public AddressApiFactory(Provider<BlinkerApi> provider) {
    this.provider = provider;
  }
  
  @Override
  public AddressApi get() {
    return provide();
  }
  
  public AddressApi provide() {
    return create(provider.get());
  }
  
  public static AddressApi create(BlinkerApi blinkerApi) {
    // A null result throws NullPointerException with this message, so callers of get() never
    // receive null.
    return Preconditions.checkNotNull(BlinkerApiModule.provideAddressApi(blinkerApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
