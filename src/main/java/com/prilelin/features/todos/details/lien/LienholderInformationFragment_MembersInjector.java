/*
 * Copies the lienholder view model, analytics tracker and logger into a
 * LienholderInformationFragment from providers given at construction. injectMembers resolves all
 * three on every call and assigns them directly to the fragment's fields. The static setters
 * assign one field from a value that is already resolved.
 */
package com.prilelin.features.todos.details.lien;

import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.analytics.hub.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LienholderInformationFragment_MembersInjector implements MembersInjector<LienholderInformationFragment> {
  private final Provider<LienholderInformationViewModel> viewModelProvider;

  private final Provider<AnalyticsTracker> analyticsHubProvider;

  private final Provider<Logger> breadcrumberProvider;

  public LienholderInformationFragment_MembersInjector(
      Provider<LienholderInformationViewModel> viewModelProvider,
      Provider<AnalyticsTracker> analyticsHubProvider,
      Provider<Logger> breadcrumberProvider) {
    this.viewModelProvider = viewModelProvider;
    this.analyticsHubProvider = analyticsHubProvider;
    this.breadcrumberProvider = breadcrumberProvider;
  }

  @Override
  public void injectMembers(LienholderInformationFragment instance) {
    // Fields are assigned in declaration order. If a provider throws, the fields after it stay
    // unset.
    instance.viewModel = viewModelProvider.get();
    instance.analyticsHub = analyticsHubProvider.get();
    instance.breadcrumber = breadcrumberProvider.get();
  }

  public static MembersInjector<LienholderInformationFragment> create(
      Provider<LienholderInformationViewModel> viewModelProvider,
      Provider<AnalyticsTracker> analyticsHubProvider,
      Provider<Logger> breadcrumberProvider) {
    return new LienholderInformationFragment_MembersInjector(
        viewModelProvider, analyticsHubProvider, breadcrumberProvider);
  }

  /**
   * Writes the field directly without consulting any provider.
   */
  public static void injectViewModel(
      LienholderInformationFragment instance, LienholderInformationViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectAnalyticsHub(
      LienholderInformationFragment instance, AnalyticsTracker analyticsHub) {
    instance.analyticsHub = analyticsHub;
  }

  public static void injectBreadcrumber(
      LienholderInformationFragment instance, Logger breadcrumber) {
    instance.breadcrumber = breadcrumber;
  }
}
