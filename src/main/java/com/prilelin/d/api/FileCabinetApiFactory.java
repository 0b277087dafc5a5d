/*
 * Supplies a FileCabinetApi to Dagger by taking a BlinkerApi from the provider and returning its
 * getFileCabinetApi() via BlinkerApiModule.provideFileCabinetApi.
 */
package com.prilelin.d.api;

import com.prilelin.api.BlinkerApi;
import com.prilelin.api.apis.FileCabinetApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FileCabinetApiFactory implements Factory<FileCabinetApi> {
  private Provider<BlinkerApi> provider;
  
  public FileCabinetApiFactory(Provider<BlinkerApi> provider) {
    this.provider = provider;
  }
  
  @Override
  public FileCabinetApi get() {
    return provide();
  }
  
  public FileCabinetApi provide() {
    return create(provider.get());
  }
  
  public static FileCabinetApi create(BlinkerApi blinkerApi) {
    // A null from the module method throws NullPointerException with this message, so get() never
    // hands back null.
    return Preconditions.checkNotNull(BlinkerApiModule.provideFileCabinetApi(blinkerApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
