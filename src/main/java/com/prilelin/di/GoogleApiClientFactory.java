package com.prilelin.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wraps AppProvidersModule.provideGoogleApiClient. The Context is read from its provider on every
 * call, not captured when the factory is built.
 */
public final class GoogleApiClientFactory implements Factory {
  private final Provider<Context> contextProvider;

  @Override public Object get() {
    return provideGoogleApiClient();
  }

  public GoogleApiClientFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public com.google.android.gms.common.api.GoogleApiClient provideGoogleApiClient() {
    return provideGoogleApiClient(contextProvider.get());
  }

  public static GoogleApiClientFactory create(Provider<Context> contextProvider) {
    return new GoogleApiClientFactory(contextProvider);
  }

  /**
   * A null from the module becomes a NullPointerException here.
   */
  public static com.google.android.gms.common.api.GoogleApiClient provideGoogleApiClient(Context context) {
    return Preconditions.checkNotNull(
        AppProvidersModule.provideGoogleApiClient(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
