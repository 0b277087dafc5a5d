/*
 * Dagger factory for the auth interceptor. Each get() calls SnapModule.provideAuthInterceptor
 * again, which builds a new AuthInterceptor from the API key resource. A null result throws
 * NullPointerException.
 */
package com.prilelin.blinkersnap.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class AuthInterceptorFactory implements Factory<Interceptor> {
  private final SnapModule module;

  public AuthInterceptorFactory(SnapModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    return Preconditions.checkNotNull(module.provideAuthInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AuthInterceptorFactory create(SnapModule module) {
    return new AuthInterceptorFactory(module);
  }
}
