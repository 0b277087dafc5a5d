/*
 * Adapts ApplicationModule.provideResources to Dagger's Factory. get() pulls a Context from its
 * Provider and returns context.getResources(), throwing a NullPointerException with the message
 * shown on null. The static proxy applies the same to a plain Context.
 */
package com.prilelin.di;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideResourcesFactory implements Factory<Resources> {
  private final Provider<Context> context;

  public ProvideResourcesFactory(Provider<Context> context) {
    this.context = context;
  }

  @Override
  public Resources get() {
    // The Resources returned here are the input type that ProvideResourceProviderFactory takes
    // through its Provider.
    return Preconditions.checkNotNull(
        ApplicationModule.provideResources(context.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideResourcesFactory create(Provider<Context> context) {
    return new ProvideResourcesFactory(context);
  }

  /** Proxies {@link ApplicationModule#provideResources(Context)}. */
  public static Resources proxyProvideResources(Context context) {
    return Preconditions.checkNotNull(
        ApplicationModule.provideResources(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
