/*
 * Dagger factory that builds a VDPNavigatorImpl from an ActivityActionRunner. create wraps a
 * Provider, and newVDPNavigatorImpl takes a runner directly without going through a provider.
 */
package com.prilelin.features.main.navigation;

import com.prilelin.android.common.ui.ActivityActionRunner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VDPNavigatorImpl_Factory implements Factory<VDPNavigatorImpl> {
  private final Provider<ActivityActionRunner> activityNavigatorProvider;

  public VDPNavigatorImpl_Factory(Provider<ActivityActionRunner> activityNavigatorProvider) {
    this.activityNavigatorProvider = activityNavigatorProvider;
  }

  @Override
  public VDPNavigatorImpl get() {
    // The provider is asked on every get, so each call yields a new VDPNavigatorImpl built around
    // the runner it returns.
    return new VDPNavigatorImpl(activityNavigatorProvider.get());
  }

  public static VDPNavigatorImpl_Factory create(
      Provider<ActivityActionRunner> activityNavigatorProvider) {
    return new VDPNavigatorImpl_Factory(activityNavigatorProvider);
  }

  public static VDPNavigatorImpl newVDPNavigatorImpl(ActivityActionRunner activityNavigator) {
    return new VDPNavigatorImpl(activityNavigator);
  }
}
