package com.prilelin.blinkersnap.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Dagger factory for a plain OkHttpClient that carries the app-info and auth interceptors and no
 * custom certificate setup. SnapModule builds a new client on every get().
 */
public final class SnapHttpClientFactory implements Factory<OkHttpClient> {
  private final SnapModule module;

  private final Provider<Interceptor> appInfoInterceptorProvider;

  private final Provider<Interceptor> authInterceptorProvider;

  public SnapHttpClientFactory(SnapModule module, Provider<Interceptor> appInfoInterceptorProvider, Provider<Interceptor> authInterceptorProvider) {
    this.module = module;
    this.appInfoInterceptorProvider = appInfoInterceptorProvider;
    this.authInterceptorProvider = authInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The argument order must stay app-info then auth. Both are Interceptor, so a swap would not
    // fail to compile but would change the order in which they are added to the client.
    return Preconditions.checkNotNull(module.provideSnapHttpClient(appInfoInterceptorProvider.get(), authInterceptorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SnapHttpClientFactory create(SnapModule module, Provider<Interceptor> appInfoInterceptorProvider, Provider<Interceptor> authInterceptorProvider) {
    return new SnapHttpClientFactory(module, appInfoInterceptorProvider, authInterceptorProvider);
  }
}
