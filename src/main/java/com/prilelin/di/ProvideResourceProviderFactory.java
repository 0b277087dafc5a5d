/*
 * Adapts ApplicationModule.provideResourceProvider to Dagger's Factory. get() takes Resources from
 * its Provider and returns ResourceProvider.resourceProviderFactory.getInstance(resources). A null
 * result throws a NullPointerException with the message shown. The static proxy does the same from
 * plain Resources.
 */
package com.prilelin.di;

import android.content.res.Resources;

import com.prilelin.android.common.resources.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideResourceProviderFactory implements Factory<ResourceProvider> {
  private final Provider<Resources> resources;

  public ProvideResourceProviderFactory(Provider<Resources> resources) {
    this.resources = resources;
  }

  @Override
  public ResourceProvider get() {
    // ProvideEResourceFactory and ProvideFResourceFactory take a Provider of this type and return
    // its value unchanged as ColorProvider and DrawableProvider.
    return Preconditions.checkNotNull(
        ApplicationModule.provideResourceProvider(resources.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideResourceProviderFactory create(Provider<Resources> resources) {
    return new ProvideResourceProviderFactory(resources);
  }

  /** Proxies {@link ApplicationModule#provideResourceProvider(Resources)}. */
  public static ResourceProvider proxyProvideResourceProvider(Resources resources) {
    return Preconditions.checkNotNull(
        ApplicationModule.provideResourceProvider(resources),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
