/*
 * Exposes the ResourceProvider as a ColorProvider. get() fetches it from its Provider, and
 * ApplicationModule.provideResourceProviderE returns that same object, so the result is the
 * ResourceProvider seen through another type. A null result raises a NullPointerException with the
 * message shown; the static proxy applies the same check to a plain argument.
 */
package com.prilelin.di;

import com.prilelin.android.common.resources.ColorProvider;
import com.prilelin.android.common.resources.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideEResourceFactory implements Factory<ColorProvider> {
  private final Provider<ResourceProvider> resourceProvider;

  public ProvideEResourceFactory(Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public ColorProvider get() {
    // No new object is made here; the returned ColorProvider is the very instance the
    // resourceProvider Provider gave.
    return Preconditions.checkNotNull(
        ApplicationModule.provideResourceProviderE(resourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideEResourceFactory create(Provider<ResourceProvider> resourceProvider) {
    return new ProvideEResourceFactory(resourceProvider);
  }

  /** Proxies {@link ApplicationModule#provideResourceProviderE(ResourceProvider)}. */
  public static ColorProvider proxyProvideResourceProviderE(ResourceProvider resourceProvider) {
    return Preconditions.checkNotNull(
        ApplicationModule.provideResourceProviderE(resourceProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
