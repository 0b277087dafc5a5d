package com.prilelin.blinkersnap.activity;

import com.prilelin.blinkersnap.network.HttpClientProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Dagger factory for the OkHttpClient that comes out of an HttpClientProvider. On each get() it
 * fetches the provider and returns its getClient() result through SnapModule.provideSnapClient.
 */
public final class SnapClientFactory implements Factory<OkHttpClient> {
  private final SnapModule module;

  private final Provider<HttpClientProvider> clientProviderProvider;

  public SnapClientFactory(SnapModule module, Provider<HttpClientProvider> clientProviderProvider) {
    this.module = module;
    this.clientProviderProvider = clientProviderProvider;
  }

  @Override
  public OkHttpClient get() {
    // Whether repeated calls give the same client depends on what HttpClientProvider.getClient
    // returns.
    return Preconditions.checkNotNull(module.provideSnapClient(clientProviderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SnapClientFactory create(SnapModule module, Provider<HttpClientProvider> clientProviderProvider) {
    return new SnapClientFactory(module, clientProviderProvider);
  }
}
