/*
 * Produces a VehicleDetailNavigator by resolving the ActivityActionRunner host at each get() and
 * passing it to NavigatorsModule.provideVDPNavigator, with a null check on the result.
 */
package com.prilelin.di;

import com.prilelin.android.common.ui.ActivityActionRunner;
import com.prilelin.mycars.navigation.VehicleDetailNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyCarsCoordinatorFactory implements Factory<VehicleDetailNavigator> {
  private final Provider<ActivityActionRunner> hostProvider;

  public MyCarsCoordinatorFactory(Provider<ActivityActionRunner> hostProvider) {
    this.hostProvider = hostProvider;
  }

  /**
   * The host is fetched on each call rather than captured at construction, so each navigator is
   * built against whatever runner the provider returns at that moment.
   */
  @Override
  public VehicleDetailNavigator get() {
    return proxyProvideMyCarsCoordinator(hostProvider.get());
  }

  public static MyCarsCoordinatorFactory create(Provider<ActivityActionRunner> hostProvider) {
    return new MyCarsCoordinatorFactory(hostProvider);
  }

  /** Proxies {@link NavigatorsModule#provideVDPNavigator(ActivityActionRunner)}. */
  public static VehicleDetailNavigator proxyProvideMyCarsCoordinator(ActivityActionRunner host) {
    return Preconditions.checkNotNull(
        NavigatorsModule.provideVDPNavigator(host),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
