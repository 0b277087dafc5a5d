package com.prilelin.blinkersnap.activity;

import com.prilelin.licenseplatedetector.detector.PlateReader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Dagger factory for the PlateReader. It pulls two OkHttpClient values and hands them to
 * SnapModule.provideCarIdentifier, which picks the reader type from the CPR flag.
 */
public final class CarIdentifierFactory implements Factory<PlateReader> {
  private final SnapModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<OkHttpClient> plateClientProvider;

  public CarIdentifierFactory(SnapModule module, Provider<OkHttpClient> clientProvider, Provider<OkHttpClient> plateClientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.plateClientProvider = plateClientProvider;
  }

  @Override
  public PlateReader get() {
    // Both providers have the same type, so only argument position tells the general client from
    // the plate client. Swapping them would still compile but would send each reader's traffic
    // through the other client.
    return Preconditions.checkNotNull(module.provideCarIdentifier(clientProvider.get(), plateClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CarIdentifierFactory create(SnapModule module, Provider<OkHttpClient> clientProvider, Provider<OkHttpClient> plateClientProvider) {
    return new CarIdentifierFactory(module, clientProvider, plateClientProvider);
  }
}
