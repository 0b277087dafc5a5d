/*
 * Dagger factory for the app-info interceptor. Each get() calls
 * SnapModule.provideAppInfoInterceptor again and caches nothing, so each call builds a new
 * ClientHeadersInterceptor. A null result throws NullPointerException with the message shown.
 */
package com.prilelin.blinkersnap.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class AppInfoInterceptorFactory implements Factory<Interceptor> {
  private final SnapModule module;

  public AppInfoInterceptorFactory(SnapModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    return Preconditions.checkNotNull(module.provideAppInfoInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppInfoInterceptorFactory create(SnapModule module) {
    return new AppInfoInterceptorFactory(module);
  }
}
