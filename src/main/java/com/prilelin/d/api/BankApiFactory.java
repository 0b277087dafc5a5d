/*
 * Supplies a BankApi to Dagger by pulling a BlinkerApi from the provider and returning its
 * getBankApi() via BlinkerApiModule.provideBankApi.
 */
package com.prilelin.d.api;

import com.prilelin.api.BlinkerApi;
import com.prilelin.api.apis.BankApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BankApiFactory implements Factory<BankApi> {
  private Provider<BlinkerApi> provider;
  
  public BankApiFactory(Provider<BlinkerApi> provider) {
    this.provider = provider;
  }
  
  @Override
  public BankApi get() {
    return provide();
  }
  
  public BankApi provide() {
    return create(provider.get());
  }
  
  public static BankApi create(BlinkerApi blinkerApi) {
    // checkNotNull turns a null from the module method into a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(BlinkerApiModule.provideBankApi(blinkerApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
