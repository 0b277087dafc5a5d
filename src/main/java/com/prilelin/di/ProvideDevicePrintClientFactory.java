/*
 * Adapts ApplicationModule.provideDevicePrintClient to Dagger's Factory. get() takes the Context
 * from its Provider and returns a new DevicePrintClientImpl built on it. A null result raises a
 * NullPointerException with the message shown. The static proxy does the same from a plain
 * Context.
 */
package com.prilelin.di;

import android.content.Context;

import com.prilelin.singletons.DevicePrintClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideDevicePrintClientFactory implements Factory<DevicePrintClient> {
  private final Provider<Context> context;

  public ProvideDevicePrintClientFactory(Provider<Context> context) {
    this.context = context;
  }

  @Override
  public DevicePrintClient get() {
    // A new DevicePrintClientImpl results from every call, so sharing one depends on the module
    // method's @Singleton scope.
    return Preconditions.checkNotNull(
        ApplicationModule.provideDevicePrintClient(context.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideDevicePrintClientFactory create(Provider<Context> context) {
    return new ProvideDevicePrintClientFactory(context);
  }

  /** Proxies {@link ApplicationModule#provideDevicePrintClient(Context)}. */
  public static DevicePrintClient proxyProvideDevicePrintClient(Context context) {
    return Preconditions.checkNotNull(
        ApplicationModule.provideDevicePrintClient(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
