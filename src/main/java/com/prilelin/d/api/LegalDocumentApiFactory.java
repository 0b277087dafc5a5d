/*
 * Supplies a LegalDocumentApi to Dagger by taking a BlinkerApi from the provider and returning its
 * getLegalDocumentApi() through BlinkerApiModule.provideLegalDocumentApi.
 */
package com.prilelin.d.api;

import com.prilelin.api.BlinkerApi;
import com.prilelin.api.apis.LegalDocumentApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LegalDocumentApiFactory implements Factory<LegalDocumentApi> {
  private Provider<BlinkerApi> provider;
  
  public LegalDocumentApiFactory(Provider<BlinkerApi> provider) {
    this.provider = provider;
  }
  
  @Override
  public LegalDocumentApi get() {
    return provide();
  }
  
  public LegalDocumentApi provide() {
    return create(provider.get());
  }
  
  public static LegalDocumentApi create(BlinkerApi blinkerApi) {
    // Static, so callers can build the value without a factory instance. A null sub-API throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(BlinkerApiModule.provideLegalDocumentApi(blinkerApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
