/*
 * Supplies an AuthApi to Dagger. Each get() reads a GsonConverterFactory, an OkHttpClient and an
 * environment string from three providers and passes them to BlinkerApiModule.provideAuthApi,
 * which builds a dedicated Retrofit instance instead of going through BlinkerApi.
 */
package com.prilelin.d.api;

import com.prilelin.api.apis.AuthApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.converter.gson.GsonConverterFactory;

public final class AuthApiFactory implements Factory<AuthApi> {
  private Provider<GsonConverterFactory> factoryProvider;
  
  private Provider<OkHttpClient> clientProvider;
  
  private Provider<String> environmentProvider;
  
  public AuthApiFactory(Provider<GsonConverterFactory> factoryProvider, Provider<OkHttpClient> clientProvider, Provider<String> environmentProvider) {
    this.factoryProvider = factoryProvider;
    this.clientProvider = clientProvider;
    this.environmentProvider = environmentProvider;
  }
  
  @Override
  public AuthApi get() {
    return provide();
  }
  
  public AuthApi provide() {
    return create(factoryProvider.get(), clientProvider.get(), environmentProvider.get());
  }
  
  /**
   * This static entry point works without a factory instance. The module method null-checks all
   * three arguments first, and a null return fails checkNotNull with this message.
   */
  public static AuthApi create(GsonConverterFactory gsonConverterFactory, OkHttpClient client, String environment) {
    return Preconditions.checkNotNull(BlinkerApiModule.provideAuthApi(gsonConverterFactory, client, environment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
