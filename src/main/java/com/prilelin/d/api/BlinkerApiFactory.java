/*
 * Supplies the BlinkerApi root object to Dagger from a converter factory, an OkHttpClient and an
 * environment string, each read fresh from its provider on every get(). Factories such as
 * AddressApiFactory take a Provider<BlinkerApi> and read their API objects from the result.
 */
package com.prilelin.d.api;

import com.prilelin.api.BlinkerApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.converter.gson.GsonConverterFactory;

public final class BlinkerApiFactory implements Factory<BlinkerApi> {
  private Provider<GsonConverterFactory> factoryProvider;
  
  private Provider<OkHttpClient> clientProvider;
  
  private Provider<String> environmentProvider;
  
  public BlinkerApiFactory(Provider<GsonConverterFactory> factoryProvider, Provider<OkHttpClient> clientProvider, Provider<String> environmentProvider) {
    this.factoryProvider = factoryProvider;
    this.clientProvider = clientProvider;
    this.environmentProvider = environmentProvider;
  }
  
  @Override
  public BlinkerApi get() {
    return provide();
  }
  
  public BlinkerApi provide() {
    return create(factoryProvider.get(), clientProvider.get(), environmentProvider.get());
  }
  
  /**
   * Delegates to BlinkerApiModule.provideBlinkerApi, which null-checks all three arguments and
   * forwards them unchanged to com.prilelin.di.BlinkerApiModule.INSTANCE.provideApi.
   */
  public static BlinkerApi create(GsonConverterFactory gsonConverterFactory, OkHttpClient okHttpClient, String environment) {
    return Preconditions.checkNotNull(BlinkerApiModule.provideBlinkerApi(gsonConverterFactory, okHttpClient, environment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
