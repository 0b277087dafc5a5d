/*
 * Supplies an EmailApi to Dagger. A BlinkerApi from the provider goes to
 * BlinkerApiModule.provideEmailApi, which returns its getEmailApi().
 */
package com.prilelin.d.api;

import com.prilelin.api.BlinkerApi;
import com.prilelin.api.apis.EmailApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EmailApiFactory implements Factory<EmailApi> {
  private Provider<BlinkerApi> provider;
  
  public EmailApiFactory(Provider<BlinkerApi> provider) {
    this.provider = provider;
  }
  
  @Override
  public EmailApi get() {
    return provide();
  }
  
  public EmailApi provide() {
    // Nothing is cached here. Each call reads the provider afresh and passes the result straight
    // through.
    return create(provider.get());
  }
  
  public static EmailApi create(BlinkerApi blinkerApi) {
    return Preconditions.checkNotNull(BlinkerApiModule.provideEmailApi(blinkerApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
