/*
 * Creates MainNavigatorImpl instances for injection. get() pulls an ActivityActionRunner from its
 * provider and builds a new navigator on every call, with nothing cached. The static create builds
 * the factory itself, and newMainNavigatorImpl builds a navigator straight from an
 * already-resolved runner.
 */
package com.prilelin.features.main;

import com.prilelin.android.common.ui.ActivityActionRunner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainNavigatorImpl_Factory implements Factory<MainNavigatorImpl> {
   private final Provider<ActivityActionRunner> activityNavigatorProvider;

   public MainNavigatorImpl_Factory(Provider<ActivityActionRunner> activityNavigatorProvider) {
      this.activityNavigatorProvider = activityNavigatorProvider;
   }

   public MainNavigatorImpl get() {
      return new MainNavigatorImpl((ActivityActionRunner)this.activityNavigatorProvider.get());
   }

   public static MainNavigatorImpl_Factory create(Provider<ActivityActionRunner> activityNavigatorProvider) {
      return new MainNavigatorImpl_Factory(activityNavigatorProvider);
   }

   public static MainNavigatorImpl newMainNavigatorImpl(ActivityActionRunner activityNavigator) {
      return new MainNavigatorImpl(activityNavigator);
   }
}
