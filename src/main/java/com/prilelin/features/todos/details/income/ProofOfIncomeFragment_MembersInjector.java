/*
 * Fills the fragment's view model, analytics tracker and logger fields from three providers.
 * injectMembers reads each provider once per call in that order and hands the values to static
 * setters, which write the package-visible fields directly and can also be called on their own. If
 * a provider throws, the fields set before it stay set and the rest stay unset.
 */
package com.prilelin.features.todos.details.income;

import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.features.todos.details.userimage.UserImageViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProofOfIncomeFragment_MembersInjector implements MembersInjector<ProofOfIncomeFragment> {
  private final Provider<UserImageViewModel> viewModelProvider;

  private final Provider<AnalyticsTracker> analyticsHubProvider;

  private final Provider<Logger> breadcrumberProvider;

  public ProofOfIncomeFragment_MembersInjector(Provider<UserImageViewModel> viewModelProvider,
      Provider<AnalyticsTracker> analyticsHubProvider, Provider<Logger> breadcrumberProvider) {
    this.viewModelProvider = viewModelProvider;
    this.analyticsHubProvider = analyticsHubProvider;
    this.breadcrumberProvider = breadcrumberProvider;
  }

  /**
   * Arguments follow the constructor order: view model, analytics tracker, then logger.
   */
  public static MembersInjector<ProofOfIncomeFragment> create(
      Provider<UserImageViewModel> viewModelProvider, Provider<AnalyticsTracker> analyticsHubProvider,
      Provider<Logger> breadcrumberProvider) {
    return new ProofOfIncomeFragment_MembersInjector(viewModelProvider, analyticsHubProvider, breadcrumberProvider);
  }

  @Override
  public void injectMembers(ProofOfIncomeFragment instance) {
    // Injection must finish before onResume, which subscribes to the view model and uses the
    // logger in its error handlers.
    injectViewModel(instance, viewModelProvider.get());
    injectAnalyticsHub(instance, analyticsHubProvider.get());
    injectBreadcrumber(instance, breadcrumberProvider.get());
  }

  public static void injectViewModel(ProofOfIncomeFragment instance, UserImageViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectAnalyticsHub(ProofOfIncomeFragment instance, AnalyticsTracker analyticsHub) {
    instance.analyticsHub = analyticsHub;
  }

  public static void injectBreadcrumber(ProofOfIncomeFragment instance, Logger breadcrumber) {
    instance.breadcrumber = breadcrumber;
  }
}
