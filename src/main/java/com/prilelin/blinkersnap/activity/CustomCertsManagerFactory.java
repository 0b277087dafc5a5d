package com.prilelin.blinkersnap.activity;

import com.prilelin.blinkersnap.network.CustomCertsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the CustomCertsManager. Each get() asks SnapModule for a new
 * DebugSslConfigProvider built on the module's context, and a null result throws
 * NullPointerException.
 */
public final class CustomCertsManagerFactory implements Factory<CustomCertsManager> {
  private final SnapModule module;

  public CustomCertsManagerFactory(SnapModule module) {
    this.module = module;
  }

  @Override
  public CustomCertsManager get() {
    return Preconditions.checkNotNull(module.provideCustomCertsManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CustomCertsManagerFactory create(SnapModule module) {
    return new CustomCertsManagerFactory(module);
  }
}
