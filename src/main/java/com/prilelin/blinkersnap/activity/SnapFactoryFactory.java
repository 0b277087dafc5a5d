package com.prilelin.blinkersnap.activity;

import com.prilelin.blinkersnap.network.CustomCertsManager;
import com.prilelin.blinkersnap.network.HttpClientProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

/**
 * Dagger factory for the HttpClientProvider. It gathers the certificate manager and both
 * interceptors, then lets SnapModule build an HttpClientFactory whose trust setting comes from the
 * environment string.
 */
public final class SnapFactoryFactory implements Factory<HttpClientProvider> {
  private final SnapModule module;

  private final Provider<CustomCertsManager> certsManagerProvider;

  private final Provider<Interceptor> appInfoInterceptorProvider;

  private final Provider<Interceptor> authInterceptorProvider;

  public SnapFactoryFactory(SnapModule module, Provider<CustomCertsManager> certsManagerProvider, Provider<Interceptor> appInfoInterceptorProvider, Provider<Interceptor> authInterceptorProvider) {
    this.module = module;
    this.certsManagerProvider = certsManagerProvider;
    this.appInfoInterceptorProvider = appInfoInterceptorProvider;
    this.authInterceptorProvider = authInterceptorProvider;
  }

  @Override
  public HttpClientProvider get() {
    // The two Interceptor providers share a type, so the order here is what matches
    // provideSnapFactory's parameters: app-info first, auth second. Reversing them compiles but
    // swaps the interceptors' roles inside HttpClientFactory.
    return Preconditions.checkNotNull(module.provideSnapFactory(certsManagerProvider.get(), appInfoInterceptorProvider.get(), authInterceptorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SnapFactoryFactory create(SnapModule module, Provider<CustomCertsManager> certsManagerProvider, Provider<Interceptor> appInfoInterceptorProvider, Provider<Interceptor> authInterceptorProvider) {
    return new SnapFactoryFactory(module, certsManagerProvider, appInfoInterceptorProvider, authInterceptorProvider);
  }
}
