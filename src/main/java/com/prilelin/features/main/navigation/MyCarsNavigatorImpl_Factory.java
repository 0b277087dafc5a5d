/*
 * Dagger factory that builds a MyCarsNavigatorImpl around an ActivityActionRunner. create wraps a
 * Provider of runners, and newMyCarsNavigatorImpl takes a runner already in hand and skips the
 * provider.
 */
package com.prilelin.features.main.navigation;

import com.prilelin.android.common.ui.ActivityActionRunner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyCarsNavigatorImpl_Factory implements Factory<MyCarsNavigatorImpl> {
  private final Provider<ActivityActionRunner> activityNavigatorProvider;

  public MyCarsNavigatorImpl_Factory(Provider<ActivityActionRunner> activityNavigatorProvider) {
    this.activityNavigatorProvider = activityNavigatorProvider;
  }

  @Override
  public MyCarsNavigatorImpl get() {
    // The provider is asked for a runner on every get. Each call builds a new navigator around
    // whatever runner the provider returns.
    return new MyCarsNavigatorImpl(activityNavigatorProvider.get());
  }

  public static MyCarsNavigatorImpl_Factory create(
      Provider<ActivityActionRunner> activityNavigatorProvider) {
    return new MyCarsNavigatorImpl_Factory(activityNavigatorProvider);
  }

  public static MyCarsNavigatorImpl newMyCarsNavigatorImpl(ActivityActionRunner activityNavigator) {
    return new MyCarsNavigatorImpl(activityNavigator);
  }
}
