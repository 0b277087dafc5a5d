/*
 * Dagger factory that builds a VerifyEmailViewModel from four providers. get resolves every
 * provider on each call, so each call returns a new view model using the email the String provider
 * gives at that moment.
 */
package com.prilelin.features.email.verify;

import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.domain.managers.email.EmailManager;
import com.prilelin.features.email.EmailVerificationNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerifyEmailViewModel_Factory implements Factory<VerifyEmailViewModel> {
  /**
   * Supplies the initial email that becomes the view model's first Content state.
   */
  private final Provider<String> emailProvider;

  private final Provider<EmailManager> emailActionsProvider;

  private final Provider<EmailVerificationNavigator> navigatorProvider;

  private final Provider<AnalyticsTracker> analyticsHubProvider;

  public VerifyEmailViewModel_Factory(
      Provider<String> emailProvider,
      Provider<EmailManager> emailActionsProvider,
      Provider<EmailVerificationNavigator> navigatorProvider,
      Provider<AnalyticsTracker> analyticsHubProvider) {
    this.emailProvider = emailProvider;
    this.emailActionsProvider = emailActionsProvider;
    this.navigatorProvider = navigatorProvider;
    this.analyticsHubProvider = analyticsHubProvider;
  }

  @Override
  public VerifyEmailViewModel get() {
    return new VerifyEmailViewModel(
        emailProvider.get(),
        emailActionsProvider.get(),
        navigatorProvider.get(),
        analyticsHubProvider.get());
  }

  /**
   * Static creator that only stores the providers; nothing is resolved until get.
   */
  public static VerifyEmailViewModel_Factory create(
      Provider<String> emailProvider,
      Provider<EmailManager> emailActionsProvider,
      Provider<EmailVerificationNavigator> navigatorProvider,
      Provider<AnalyticsTracker> analyticsHubProvider) {
    return new VerifyEmailViewModel_Factory(
        emailProvider, emailActionsProvider, navigatorProvider, analyticsHubProvider);
  }

  /**
   * Builds a view model directly from four ready values, with no provider lookup.
   */
  public static VerifyEmailViewModel newVerifyEmailViewModel(
      String email,
      EmailManager emailActions,
      EmailVerificationNavigator navigator,
      AnalyticsTracker analyticsHub) {
    return new VerifyEmailViewModel(email, emailActions, navigator, analyticsHub);
  }
}
