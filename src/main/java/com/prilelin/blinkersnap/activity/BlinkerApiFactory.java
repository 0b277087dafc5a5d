/*
 * Dagger factory for BlinkerApi. On each get() it takes an OkHttpClient from its provider and
 * passes it to SnapModule.provideBlinkerApi.
 */
package com.prilelin.blinkersnap.activity;

import com.prilelin.api.BlinkerApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class BlinkerApiFactory implements Factory<BlinkerApi> {
  private final SnapModule module;

  private final Provider<OkHttpClient> clientProvider;

  public BlinkerApiFactory(SnapModule module, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public BlinkerApi get() {
    // The client provider is asked on every get(), so that provider's scoping decides whether
    // BlinkerApi instances share one client.
    return Preconditions.checkNotNull(module.provideBlinkerApi(clientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BlinkerApiFactory create(SnapModule module, Provider<OkHttpClient> clientProvider) {
    return new BlinkerApiFactory(module, clientProvider);
  }
}
