/*
 * Supplies a ConfigurationApi to Dagger by reading a BlinkerApi from the provider and returning
 * what BlinkerApiModule.provideConfigurationApi gets from its getConfigApi().
 */
package com.prilelin.d.api;

import com.prilelin.api.BlinkerApi;
import com.prilelin.api.apis.ConfigurationApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigurationApiFactory implements Factory<ConfigurationApi> {
  private Provider<BlinkerApi> provider;
  
  public ConfigurationApiFactory(Provider<BlinkerApi> provider) {
    this.provider = provider;
  }
  
  @Override
  public ConfigurationApi get() {
    return provide();
  }
  
  public ConfigurationApi provide() {
    // The provider is consulted on every call, and this class keeps no instance of its own.
    return create(provider.get());
  }
  
  public static ConfigurationApi create(BlinkerApi blinkerApi) {
    return Preconditions.checkNotNull(BlinkerApiModule.provideConfigurationApi(blinkerApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
