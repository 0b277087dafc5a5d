/*
 * Creates OfferOverviewNavigator instances by handing the ActivityActionRunner host from its
 * provider to NavigatorsModule.provideOfferOverviewNavigator.
 */
package com.prilelin.di;

import com.prilelin.android.common.ui.ActivityActionRunner;
import com.prilelin.features.notification.listing.offer.detail.OfferOverviewNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OfferOverviewNavigatorFactory implements Factory<OfferOverviewNavigator> {
  private final Provider<ActivityActionRunner> hostProvider;

  public OfferOverviewNavigatorFactory(Provider<ActivityActionRunner> hostProvider) {
    this.hostProvider = hostProvider;
  }

  /**
   * Resolves the host on every call, so a provider that later returns a different runner yields a
   * navigator tied to that later runner.
   */
  @Override
  public OfferOverviewNavigator get() {
    return proxyProvideOfferOverviewNavigator(hostProvider.get());
  }

  public static OfferOverviewNavigatorFactory create(Provider<ActivityActionRunner> hostProvider) {
    return new OfferOverviewNavigatorFactory(hostProvider);
  }

  /** Proxies {@link NavigatorsModule#provideOfferOverviewNavigator(ActivityActionRunner)}. */
  public static OfferOverviewNavigator proxyProvideOfferOverviewNavigator(ActivityActionRunner host) {
    // Dagger's Preconditions turns a null return into a NullPointerException carrying the message
    // below.
    return Preconditions.checkNotNull(
        NavigatorsModule.provideOfferOverviewNavigator(host),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
