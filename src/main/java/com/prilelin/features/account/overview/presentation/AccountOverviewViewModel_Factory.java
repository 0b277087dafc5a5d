/*
 * Dagger factory that builds AccountOverviewViewModel from seven injected providers. get() asks
 * every provider for a value on each call and passes the values in the constructor's parameter
 * order, so each call yields a separate view model instance. create wraps providers without
 * resolving any of them. newAccountOverviewViewModel skips providers and passes ready-made values
 * straight to the constructor.
 */
package com.prilelin.features.account.overview.presentation;

import com.prilelin.android.common.resources.StringProvider;
import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.data.api.UserRepo;
import com.prilelin.data.app.SessionManager;
import com.prilelin.repos.me.SessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountOverviewViewModel_Factory implements Factory<AccountOverviewViewModel> {
  /**
   * The fields hold providers rather than values, so each dependency is resolved only when get()
   * runs.
   */
  private final Provider<AccountOverviewNavigator> navigatorProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<SessionRepository> meRepoProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<Logger> breadcrumberProvider;

  private final Provider<AnalyticsTracker> analyticsHubProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public AccountOverviewViewModel_Factory(
      Provider<AccountOverviewNavigator> navigatorProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<SessionRepository> meRepoProvider,
      Provider<StringProvider> stringProvider,
      Provider<Logger> breadcrumberProvider,
      Provider<AnalyticsTracker> analyticsHubProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.userRepoProvider = userRepoProvider;
    this.meRepoProvider = meRepoProvider;
    this.stringProvider = stringProvider;
    this.breadcrumberProvider = breadcrumberProvider;
    this.analyticsHubProvider = analyticsHubProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public AccountOverviewViewModel get() {
    // All seven parameter types differ, so any swap of arguments against the constructor's order
    // fails to compile instead of wiring a wrong dependency.
    return new AccountOverviewViewModel(
        navigatorProvider.get(),
        userRepoProvider.get(),
        meRepoProvider.get(),
        stringProvider.get(),
        breadcrumberProvider.get(),
        analyticsHubProvider.get(),
        sessionManagerProvider.get());
  }

  public static AccountOverviewViewModel_Factory create(
      Provider<AccountOverviewNavigator> navigatorProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<SessionRepository> meRepoProvider,
      Provider<StringProvider> stringProvider,
      Provider<Logger> breadcrumberProvider,
      Provider<AnalyticsTracker> analyticsHubProvider,
      Provider<SessionManager> sessionManagerProvider) {
    // No provider is called here, so building the factory has no side effects on the dependencies.
    return new AccountOverviewViewModel_Factory(
        navigatorProvider,
        userRepoProvider,
        meRepoProvider,
        stringProvider,
        breadcrumberProvider,
        analyticsHubProvider,
        sessionManagerProvider);
  }

  /**
   * Proxies {@link AccountOverviewViewModel#AccountOverviewViewModel(AccountOverviewNavigator,
   * UserRepo, SessionRepository, StringProvider, Logger, AnalyticsTracker, SessionManager)}.
   */
  public static AccountOverviewViewModel newAccountOverviewViewModel(
      AccountOverviewNavigator navigator,
      UserRepo userRepo,
      SessionRepository meRepo,
      StringProvider stringProvider,
      Logger breadcrumber,
      AnalyticsTracker analyticsHub,
      SessionManager sessionManager) {
    return new AccountOverviewViewModel(
        navigator, userRepo, meRepo, stringProvider, breadcrumber, analyticsHub, sessionManager);
  }
}
