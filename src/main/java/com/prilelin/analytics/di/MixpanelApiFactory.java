/*
 * Dagger Factory for the MixpanelAPI handle, obtained from MixpanelAPI.getInstance with the
 * Context from its provider and the fixed token string set in AnalyticsModule.
 */
package com.prilelin.analytics.di;

import android.content.Context;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MixpanelApiFactory implements Factory<MixpanelAPI> {
  private final Provider<Context> contextProvider;

  public MixpanelApiFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MixpanelAPI get() {
    return proxyProvideMixpanelApi(contextProvider.get());
  }

  public static MixpanelApiFactory create(Provider<Context> contextProvider) {
    return new MixpanelApiFactory(contextProvider);
  }

  /**
   * If getInstance returns null, this throws a NullPointerException with the message below.
   */
  public static MixpanelAPI proxyProvideMixpanelApi(Context context) {
    return Preconditions.checkNotNull(
        AnalyticsModule.provideMixpanelApi(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
