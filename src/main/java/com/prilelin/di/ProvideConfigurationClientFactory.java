/*
 * Adapts ApplicationModule.provideConfigurationClient to Dagger's Factory. get() takes the Context
 * from its Provider and returns a new SharedPrefsConfigurationClient built on it. A null result
 * raises a NullPointerException with the message shown. The static proxy does the same from a
 * plain Context.
 */
package com.prilelin.di;

import android.content.Context;

import com.prilelin.singletons.ConfigurationClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideConfigurationClientFactory
    implements Factory<ConfigurationClient> {
  private final Provider<Context> context;

  public ProvideConfigurationClientFactory(Provider<Context> context) {
    this.context = context;
  }

  @Override
  public ConfigurationClient get() {
    // Each call builds a new client, so keeping a single one depends on the @Singleton scope of
    // the module method.
    return Preconditions.checkNotNull(
        ApplicationModule.provideConfigurationClient(context.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideConfigurationClientFactory create(Provider<Context> context) {
    return new ProvideConfigurationClientFactory(context);
  }

  /** Proxies {@link ApplicationModule#provideConfigurationClient(Context)}. */
  public static ConfigurationClient proxyProvideConfigurationClient(Context context) {
    return Preconditions.checkNotNull(
        ApplicationModule.provideConfigurationClient(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
