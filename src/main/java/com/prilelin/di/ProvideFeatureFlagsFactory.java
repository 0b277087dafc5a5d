/*
 * Adapts ApplicationModule.provideFeatureFlags to Dagger's Factory. get() fetches a
 * ConfigurationClient and returns a FeatureFlagsImpl wrapping configClient.featureFlags(). A null
 * result throws a NullPointerException with the message shown. The static proxy does the same from
 * a plain client.
 */
package com.prilelin.di;

import com.prilelin.features.featureflags.FeatureFlags;
import com.prilelin.singletons.ConfigurationClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideFeatureFlagsFactory implements Factory<FeatureFlags> {
  private final Provider<ConfigurationClient> configClient;

  public ProvideFeatureFlagsFactory(Provider<ConfigurationClient> configClient) {
    this.configClient = configClient;
  }

  @Override
  public FeatureFlags get() {
    // The ConfigurationClient is resolved before FeatureFlagsImpl is built, so building flags
    // always resolves the client first.
    return Preconditions.checkNotNull(
        ApplicationModule.provideFeatureFlags(configClient.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideFeatureFlagsFactory create(Provider<ConfigurationClient> configClient) {
    return new ProvideFeatureFlagsFactory(configClient);
  }

  /** Proxies {@link ApplicationModule#provideFeatureFlags(ConfigurationClient)}. */
  public static FeatureFlags proxyProvideFeatureFlags(ConfigurationClient configClient) {
    return Preconditions.checkNotNull(
        ApplicationModule.provideFeatureFlags(configClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
