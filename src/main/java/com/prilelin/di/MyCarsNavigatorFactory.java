/*
 * Supplies the MyCarsNavigator by reading an ActivityActionRunner from its provider and handing it
 * to NavigatorsModule.provideMyCarsNavigator, which wraps it in a MyCarsNavigatorImpl. get() and
 * the instance method both end in the static method.
 */
package com.prilelin.di;

import com.prilelin.android.common.ui.ActivityActionRunner;
import com.prilelin.mycars.navigation.MyCarsNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyCarsNavigatorFactory implements Factory {
  private final Provider<ActivityActionRunner> navigatorProvider;

  @Override public Object get() {
    return provideMyCarsNavigator();
  }

  public MyCarsNavigatorFactory(Provider<ActivityActionRunner> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public MyCarsNavigator provideMyCarsNavigator() {
    return provideMyCarsNavigator(navigatorProvider.get());
  }

  public static MyCarsNavigatorFactory create(Provider<ActivityActionRunner> navigatorProvider) {
    return new MyCarsNavigatorFactory(navigatorProvider);
  }

  public static MyCarsNavigator provideMyCarsNavigator(ActivityActionRunner blinkerActivityNavigator) {
    // A null navigator from the module raises a NullPointerException with this message; a non-null
    // one is returned unchanged.
    return Preconditions.checkNotNull(
        NavigatorsModule.provideMyCarsNavigator(blinkerActivityNavigator),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
