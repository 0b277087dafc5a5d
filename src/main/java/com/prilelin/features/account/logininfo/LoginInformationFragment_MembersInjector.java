/*
 * Fills four fields of a LoginInformationFragment: its view model, analytics tracker, logger and
 * session repository. The four providers are fixed at construction. injectMembers asks each
 * provider for a value and passes it to a matching static setter that assigns the fragment field
 * directly. The setters are public and static, so a single field can be set without a full
 * injection.
 */
package com.prilelin.features.account.logininfo;

import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.repos.me.SessionRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginInformationFragment_MembersInjector
    implements MembersInjector<LoginInformationFragment> {
  /**
   * Typed to the LoginInformationViewModel interface, so whatever implementation this provider
   * returns is what the fragment receives.
   */
  private final Provider<LoginInformationViewModel> viewModelProvider;

  private final Provider<AnalyticsTracker> analyticsHubProvider;

  private final Provider<Logger> breadcrumberProvider;

  private final Provider<SessionRepository> meRepoProvider;

  public LoginInformationFragment_MembersInjector(
      Provider<LoginInformationViewModel> viewModelProvider,
      Provider<AnalyticsTracker> analyticsHubProvider,
      Provider<Logger> breadcrumberProvider,
      Provider<SessionRepository> meRepoProvider) {
    this.viewModelProvider = viewModelProvider;
    this.analyticsHubProvider = analyticsHubProvider;
    this.breadcrumberProvider = breadcrumberProvider;
    this.meRepoProvider = meRepoProvider;
  }

  public static MembersInjector<LoginInformationFragment> create(
      Provider<LoginInformationViewModel> viewModelProvider,
      Provider<AnalyticsTracker> analyticsHubProvider,
      Provider<Logger> breadcrumberProvider,
      Provider<SessionRepository> meRepoProvider) {
    return new LoginInformationFragment_MembersInjector(
        viewModelProvider, analyticsHubProvider, breadcrumberProvider, meRepoProvider);
  }

  @Override
  public void injectMembers(LoginInformationFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectAnalyticsHub(instance, analyticsHubProvider.get());
    injectBreadcrumber(instance, breadcrumberProvider.get());
    injectMeRepo(instance, meRepoProvider.get());
  }

  public static void injectViewModel(
      LoginInformationFragment instance, LoginInformationViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectAnalyticsHub(
      LoginInformationFragment instance, AnalyticsTracker analyticsHub) {
    instance.analyticsHub = analyticsHub;
  }

  public static void injectBreadcrumber(
      LoginInformationFragment instance, Logger breadcrumber) {
    instance.breadcrumber = breadcrumber;
  }

  public static void injectMeRepo(
      LoginInformationFragment instance, SessionRepository meRepo) {
    instance.meRepo = meRepo;
  }
}
