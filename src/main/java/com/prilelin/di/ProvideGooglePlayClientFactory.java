/*
 * Adapts ApplicationModule.provideGooglePlayClient to Dagger's Factory. get() takes the Context
 * from its Provider and returns whatever GooglePlayServicesClient.getInstance gives for it. A null
 * result raises a NullPointerException with the message shown. The static proxy does the same from
 * a plain Context.
 */
package com.prilelin.di;

import android.content.Context;

import com.prilelin.common.util.GooglePlayServicesClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideGooglePlayClientFactory implements Factory<GooglePlayServicesClient> {
  private final Provider<Context> context;

  public ProvideGooglePlayClientFactory(Provider<Context> context) {
    this.context = context;
  }

  @Override
  public GooglePlayServicesClient get() {
    // The module goes through GooglePlayServicesClient.getInstance, so whether repeated calls
    // share one client is decided by that method, not here.
    return Preconditions.checkNotNull(
        ApplicationModule.provideGooglePlayClient(context.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideGooglePlayClientFactory create(Provider<Context> context) {
    return new ProvideGooglePlayClientFactory(context);
  }

  /** Proxies {@link ApplicationModule#provideGooglePlayClient(Context)}. */
  public static GooglePlayServicesClient proxyProvideGooglePlayClient(Context context) {
    return Preconditions.checkNotNull(
        ApplicationModule.provideGooglePlayClient(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
