/*
 * Fills the four injected fields of FinalChecklistFragment: session repository, view model,
 * analytics tracker and logger. It takes one instance from each provider and assigns it straight
 * to the matching field. Each static inject method sets one field on its own, and injectMembers
 * calls all four in a fixed order.
 */
package com.prilelin.features.todos.details.checklist.finalchecklist;

import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.repos.me.SessionRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FinalChecklistFragment_MembersInjector implements MembersInjector<FinalChecklistFragment> {
  private final Provider<SessionRepository> meRepoProvider;

  /**
   * Typed on the FinalChecklistViewModel interface, so the fragment receives whatever
   * implementation is bound to that interface, not necessarily a fresh
   * FinalChecklistFragmentViewModel.
   */
  private final Provider<FinalChecklistViewModel> viewModelProvider;

  private final Provider<AnalyticsTracker> analyticsHubProvider;

  private final Provider<Logger> breadcrumberProvider;

  public FinalChecklistFragment_MembersInjector(Provider<SessionRepository> meRepoProvider, Provider<FinalChecklistViewModel> viewModelProvider, Provider<AnalyticsTracker> analyticsHubProvider, Provider<Logger> breadcrumberProvider) {
    this.meRepoProvider = meRepoProvider;
    this.viewModelProvider = viewModelProvider;
    this.analyticsHubProvider = analyticsHubProvider;
    this.breadcrumberProvider = breadcrumberProvider;
  }

  public static MembersInjector<FinalChecklistFragment> create(Provider<SessionRepository> meRepoProvider, Provider<FinalChecklistViewModel> viewModelProvider, Provider<AnalyticsTracker> analyticsHubProvider, Provider<Logger> breadcrumberProvider) {
    return new FinalChecklistFragment_MembersInjector(meRepoProvider, viewModelProvider, analyticsHubProvider, breadcrumberProvider);
  }

  @Override
  public void injectMembers(FinalChecklistFragment instance) {
    // Providers are queried at injection time, so each injected fragment gets whatever each
    // provider returns at that moment; nothing is held between injections.
    injectMeRepo(instance, meRepoProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectAnalyticsHub(instance, analyticsHubProvider.get());
    injectBreadcrumber(instance, breadcrumberProvider.get());
  }

  public static void injectMeRepo(FinalChecklistFragment instance, SessionRepository meRepo) {
    // These are direct field writes, so the fragment's fields must be non-private and reachable
    // from this package.
    instance.meRepo = meRepo;
  }

  public static void injectViewModel(FinalChecklistFragment instance, FinalChecklistViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectAnalyticsHub(FinalChecklistFragment instance, AnalyticsTracker analyticsHub) {
    instance.analyticsHub = analyticsHub;
  }

  public static void injectBreadcrumber(FinalChecklistFragment instance, Logger breadcrumber) {
    instance.breadcrumber = breadcrumber;
  }
}
