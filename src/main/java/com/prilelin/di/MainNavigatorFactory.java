/*
 * Supplies the MainNavigator by reading an ActivityActionRunner from its provider and passing it
 * to NavigatorsModule.provideMainNavigator, which wraps it in a MainNavigatorImpl. get() and the
 * instance method both end in the static method.
 */
package com.prilelin.di;

import com.prilelin.android.common.ui.ActivityActionRunner;
import com.prilelin.features.main.MainNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainNavigatorFactory implements Factory {
  private final Provider<ActivityActionRunner> navigatorProvider;

  @Override public Object get() {
    return provideMainNavigator();
  }

  public MainNavigatorFactory(Provider<ActivityActionRunner> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public MainNavigator provideMainNavigator() {
    return provideMainNavigator(navigatorProvider.get());
  }

  public static MainNavigatorFactory create(Provider<ActivityActionRunner> navigatorProvider) {
    return new MainNavigatorFactory(navigatorProvider);
  }

  public static MainNavigator provideMainNavigator(ActivityActionRunner blinkerActivityNavigator) {
    // checkNotNull throws a NullPointerException with this message if the module gives back null,
    // and otherwise returns the navigator.
    return Preconditions.checkNotNull(
        NavigatorsModule.provideMainNavigator(blinkerActivityNavigator),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
