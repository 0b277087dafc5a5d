/*
 * Builds BlinkerApi instances for Dagger. The factory holds three providers, and on each get it
 * takes a converter factory, an HTTP client and an environment string from them. It passes these
 * to the constructor in that order.
 */
package com.prilelin.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.converter.gson.GsonConverterFactory;

public final class BlinkerApi_Factory implements Factory<BlinkerApi> {
  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;
  private final Provider<OkHttpClient> clientProvider;
  private final Provider<String> environmentProvider;

  public BlinkerApi_Factory(Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<OkHttpClient> clientProvider, Provider<String> environmentProvider) {
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
    this.clientProvider = clientProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public BlinkerApi get() {
    // Each call asks every provider again, so whether instances are shared depends on the
    // providers' own scoping. Nothing is cached here.
    return new BlinkerApi(gsonConverterFactoryProvider.get(), clientProvider.get(), environmentProvider.get());
  }

  public static BlinkerApi_Factory create(
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<OkHttpClient> clientProvider, Provider<String> environmentProvider) {
    return new BlinkerApi_Factory(gsonConverterFactoryProvider, clientProvider, environmentProvider);
  }

  /**
   * Skips the providers for callers that already hold the three values.
   */
  public static BlinkerApi newBlinkerApi(GsonConverterFactory gsonConverterFactory, OkHttpClient client,
      String environment) {
    return new BlinkerApi(gsonConverterFactory, client, environment);
  }
}
