/*
 * Dagger Factory that supplies the Logger breadcrumber: it pulls a Context from its provider and
 * passes it to AnalyticsModule.provideBreadcrumber, which builds a CrashlyticsLogger.
 */
package com.prilelin.analytics.di;

import android.content.Context;

import com.prilelin.analytics.breadcrumb.Logger;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BreadcrumberFactory implements Factory<Logger> {
  private final Provider<Context> contextProvider;

  public BreadcrumberFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Logger get() {
    return proxyProvideBreadcrumber(contextProvider.get());
  }

  public static BreadcrumberFactory create(Provider<Context> contextProvider) {
    return new BreadcrumberFactory(contextProvider);
  }

  public static Logger proxyProvideBreadcrumber(Context context) {
    // If the module returns null, this throws a NullPointerException carrying the message below
    // instead of passing the null on.
    return Preconditions.checkNotNull(
        AnalyticsModule.provideBreadcrumber(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
