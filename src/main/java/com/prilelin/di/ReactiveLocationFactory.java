/*
 * Supplies a ReactiveLocationProvider from the reactivelocation library, built by
 * AppProvidersModule.provideReactiveLocation from a Context read from its provider. get() and the
 * instance method both end in the static method.
 */
package com.prilelin.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReactiveLocationFactory implements Factory {
  private final Provider<Context> contextProvider;

  @Override public Object get() {
    return provideReactiveLocation();
  }

  public ReactiveLocationFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public pl.charmas.android.reactivelocation.ReactiveLocationProvider provideReactiveLocation() {
    return provideReactiveLocation(contextProvider.get());
  }

  public static ReactiveLocationFactory create(Provider<Context> contextProvider) {
    return new ReactiveLocationFactory(contextProvider);
  }

  public static pl.charmas.android.reactivelocation.ReactiveLocationProvider provideReactiveLocation(
      Context context) {
    // checkNotNull passes the provider through unless the module returns null, in which case it
    // throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        AppProvidersModule.provideReactiveLocation(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
