/*
 * Fills the four injectable fields of a SignPayoffAuthorizationFragment from Dagger providers. The
 * constructor, or create, stores one provider per field, and injectMembers then pulls a value from
 * each and hands it to the matching static setter. The fragment is built elsewhere and passed in;
 * injection only assigns fields and never constructs it.
 */
package com.prilelin.features.todos.details.payoff;

import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.repos.me.SessionRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignPayoffAuthorizationFragment_MembersInjector implements MembersInjector<SignPayoffAuthorizationFragment> {
  /**
   * One provider per target field, held unresolved so that nothing is obtained until injectMembers
   * runs.
   */
  private final Provider<SignPayoffAuthorizationViewModel> viewModelProvider;

  private final Provider<SessionRepository> meRepoProvider;

  private final Provider<AnalyticsTracker> analyticsHubProvider;

  private final Provider<Logger> breadcrumberProvider;

  public SignPayoffAuthorizationFragment_MembersInjector(
      Provider<SignPayoffAuthorizationViewModel> viewModelProvider,
      Provider<SessionRepository> meRepoProvider,
      Provider<AnalyticsTracker> analyticsHubProvider,
      Provider<Logger> breadcrumberProvider) {
    this.viewModelProvider = viewModelProvider;
    this.meRepoProvider = meRepoProvider;
    this.analyticsHubProvider = analyticsHubProvider;
    this.breadcrumberProvider = breadcrumberProvider;
  }

  public static MembersInjector<SignPayoffAuthorizationFragment> create(
      Provider<SignPayoffAuthorizationViewModel> viewModelProvider,
      Provider<SessionRepository> meRepoProvider,
      Provider<AnalyticsTracker> analyticsHubProvider,
      Provider<Logger> breadcrumberProvider) {
    return new SignPayoffAuthorizationFragment_MembersInjector(
        viewModelProvider, meRepoProvider, analyticsHubProvider, breadcrumberProvider);
  }

  @Override
  public void injectMembers(SignPayoffAuthorizationFragment instance) {
    // Each call asks every provider for a value once, in the order view model, session repository,
    // analytics tracker, logger; whether a provider returns a fresh or a shared object depends on
    // its own binding.
    injectViewModel(instance, viewModelProvider.get());
    injectMeRepo(instance, meRepoProvider.get());
    injectAnalyticsHub(instance, analyticsHubProvider.get());
    injectBreadcrumber(instance, breadcrumberProvider.get());
  }

  /**
   * The static setters write the field directly, so the fragment's fields must be at least
   * package-visible; they also let one field be assigned with a given value without going through
   * a provider.
   */
  public static void injectViewModel(
      SignPayoffAuthorizationFragment instance,
      SignPayoffAuthorizationViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectMeRepo(
      SignPayoffAuthorizationFragment instance, SessionRepository meRepo) {
    instance.meRepo = meRepo;
  }

  public static void injectAnalyticsHub(
      SignPayoffAuthorizationFragment instance, AnalyticsTracker analyticsHub) {
    instance.analyticsHub = analyticsHub;
  }

  public static void injectBreadcrumber(
      SignPayoffAuthorizationFragment instance, Logger breadcrumber) {
    instance.breadcrumber = breadcrumber;
  }
}
