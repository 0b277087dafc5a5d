/*
 * Exposes the ResourceProvider as a DrawableProvider. get() fetches it from its Provider, and
 * ApplicationModule.provideResourceProviderF returns that same object, so the result is the
 * ResourceProvider seen through another type. A null result raises a NullPointerException with the
 * message shown; the static proxy applies the same check to a plain argument.
 */
package com.prilelin.di;

import com.prilelin.android.common.resources.DrawableProvider;
import com.prilelin.android.common.resources.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideFResourceFactory implements Factory<DrawableProvider> {
  private final Provider<ResourceProvider> resourceProvider;

  public ProvideFResourceFactory(Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public DrawableProvider get() {
    // No new object is made here; the returned DrawableProvider is the very instance the
    // resourceProvider Provider gave.
    return Preconditions.checkNotNull(
        ApplicationModule.provideResourceProviderF(resourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideFResourceFactory create(Provider<ResourceProvider> resourceProvider) {
    return new ProvideFResourceFactory(resourceProvider);
  }

  /** Proxies {@link ApplicationModule#provideResourceProviderF(ResourceProvider)}. */
  public static DrawableProvider proxyProvideResourceProviderF(ResourceProvider resourceProvider) {
    return Preconditions.checkNotNull(
        ApplicationModule.provideResourceProviderF(resourceProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
