/*
 * Builds LandingActivityViewModel instances from six providers, one for each constructor argument.
 * The constructor and create only store the providers and call none of them. Each get call asks
 * every provider for a value in the constructor's argument order and passes the results to a new
 * view model, so whether dependencies are shared depends on how those providers are scoped.
 * newLandingActivityViewModel skips the providers and builds from values the caller already holds.
 */
package com.prilelin.features.landing;

import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.analytics.deeplink.DeepLinkCallback;
import com.prilelin.data.api.UserRepo;
import com.prilelin.data.app.SessionManager;
import com.prilelin.repos.configuration.ConfigurationRepository;
import com.prilelin.util.DeepLinkRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LandingActivityViewModel_Factory implements Factory<LandingActivityViewModel> {
  private final Provider<DeepLinkRouter> routerProvider;

  private final Provider<ConfigurationRepository> configRepoProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<Logger> breadcrumberProvider;

  private final Provider<DeepLinkCallback> branchDeeplinkParserProvider;

  public LandingActivityViewModel_Factory(
      Provider<DeepLinkRouter> routerProvider,
      Provider<ConfigurationRepository> configRepoProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<Logger> breadcrumberProvider,
      Provider<DeepLinkCallback> branchDeeplinkParserProvider) {
    this.routerProvider = routerProvider;
    this.configRepoProvider = configRepoProvider;
    this.userRepoProvider = userRepoProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.breadcrumberProvider = breadcrumberProvider;
    this.branchDeeplinkParserProvider = branchDeeplinkParserProvider;
  }

  @Override
  public LandingActivityViewModel get() {
    // The providers are read on every call and nothing is cached here, so two get calls give two
    // distinct view models. The argument order must match the LandingActivityViewModel constructor
    // exactly.
    return new LandingActivityViewModel(
        routerProvider.get(),
        configRepoProvider.get(),
        userRepoProvider.get(),
        sessionManagerProvider.get(),
        breadcrumberProvider.get(),
        branchDeeplinkParserProvider.get());
  }

  /**
   * Static equivalent of the constructor. It calls no provider, so nothing is resolved until get
   * runs.
   */
  public static LandingActivityViewModel_Factory create(
      Provider<DeepLinkRouter> routerProvider,
      Provider<ConfigurationRepository> configRepoProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<Logger> breadcrumberProvider,
      Provider<DeepLinkCallback> branchDeeplinkParserProvider) {
    return new LandingActivityViewModel_Factory(
        routerProvider,
        configRepoProvider,
        userRepoProvider,
        sessionManagerProvider,
        breadcrumberProvider,
        branchDeeplinkParserProvider);
  }

  /** Proxies {@link LandingActivityViewModel#LandingActivityViewModel} */
  public static LandingActivityViewModel newLandingActivityViewModel(
      DeepLinkRouter router,
      ConfigurationRepository configRepo,
      UserRepo userRepo,
      SessionManager sessionManager,
      Logger breadcrumber,
      DeepLinkCallback branchDeeplinkParser) {
    // Used when the caller already holds the dependencies; no provider is involved and no argument
    // is checked for null here.
    return new LandingActivityViewModel(
        router,
        configRepo,
        userRepo,
        sessionManager,
        breadcrumber,
        branchDeeplinkParser);
  }
}
