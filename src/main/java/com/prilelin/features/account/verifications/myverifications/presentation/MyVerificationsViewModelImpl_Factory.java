/*
 * Builds MyVerificationsViewModelImpl instances for dependency injection. The factory holds one
 * provider per constructor dependency, and each get() asks all three for a value and constructs a
 * new view model from them. create wraps existing providers in a factory, while
 * newMyVerificationsViewModelImpl builds a view model directly from values the caller already
 * holds.
 */
package com.prilelin.features.account.verifications.myverifications.presentation;

import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.features.account.verifications.myverifications.domain.MyVerificationsManager;
import com.prilelin.features.account.verifications.myverifications.ui.MyVerificationsNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyVerificationsViewModelImpl_Factory implements Factory<MyVerificationsViewModelImpl> {
  private final Provider<AnalyticsTracker> analyticsHubProvider;

  private final Provider<MyVerificationsManager> managerProvider;

  private final Provider<MyVerificationsNavigator> navigatorProvider;

  public MyVerificationsViewModelImpl_Factory(Provider<AnalyticsTracker> analyticsHubProvider,
      Provider<MyVerificationsManager> managerProvider,
      Provider<MyVerificationsNavigator> navigatorProvider) {
    this.analyticsHubProvider = analyticsHubProvider;
    this.managerProvider = managerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public MyVerificationsViewModelImpl get() {
    // Providers are queried on every call rather than when the factory is built, so each view
    // model gets whatever the providers return at that moment; arguments must stay in the
    // constructor's analytics, manager, navigator order.
    return new MyVerificationsViewModelImpl(
        analyticsHubProvider.get(), managerProvider.get(), navigatorProvider.get());
  }

  public static MyVerificationsViewModelImpl_Factory create(
      Provider<AnalyticsTracker> analyticsHubProvider,
      Provider<MyVerificationsManager> managerProvider,
      Provider<MyVerificationsNavigator> navigatorProvider) {
    return new MyVerificationsViewModelImpl_Factory(
        analyticsHubProvider, managerProvider, navigatorProvider);
  }

  /** Proxies {@link MyVerificationsViewModelImpl#MyVerificationsViewModelImpl} */
  public static MyVerificationsViewModelImpl newMyVerificationsViewModelImpl(
      AnalyticsTracker analyticsHub,
      MyVerificationsManager manager,
      MyVerificationsNavigator navigator) {
    // Skips the providers entirely.
    return new MyVerificationsViewModelImpl(analyticsHub, manager, navigator);
  }
}
