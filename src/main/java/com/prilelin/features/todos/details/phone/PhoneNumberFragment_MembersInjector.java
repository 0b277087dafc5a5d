/*
 * Fills the fragment's three injected fields from providers. injectMembers pulls one value from
 * each provider per call and assigns it through a static setter. The setters write the
 * package-private fields directly, so those fields must stay non-private. Each setter can also be
 * called alone to set a single field.
 */
package com.prilelin.features.todos.details.phone;

import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.analytics.hub.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneNumberFragment_MembersInjector implements MembersInjector<PhoneNumberFragment> {
  private final Provider<PhoneNumberViewModel> viewModelProvider;

  private final Provider<AnalyticsTracker> analyticsHubProvider;

  private final Provider<Logger> breadcrumberProvider;

  /**
   * Providers are stored, not resolved, so nothing is created until injectMembers runs.
   */
  public PhoneNumberFragment_MembersInjector(
      Provider<PhoneNumberViewModel> viewModelProvider,
      Provider<AnalyticsTracker> analyticsHubProvider,
      Provider<Logger> breadcrumberProvider) {
    this.viewModelProvider = viewModelProvider;
    this.analyticsHubProvider = analyticsHubProvider;
    this.breadcrumberProvider = breadcrumberProvider;
  }

  public static MembersInjector<PhoneNumberFragment> create(
      Provider<PhoneNumberViewModel> viewModelProvider,
      Provider<AnalyticsTracker> analyticsHubProvider,
      Provider<Logger> breadcrumberProvider) {
    return new PhoneNumberFragment_MembersInjector(
        viewModelProvider, analyticsHubProvider, breadcrumberProvider);
  }

  /**
   * The three assignments are independent, since none reads another. Each call queries the
   * providers again, so injecting the same fragment twice replaces all three fields.
   */
  @Override
  public void injectMembers(PhoneNumberFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectAnalyticsHub(instance, analyticsHubProvider.get());
    injectBreadcrumber(instance, breadcrumberProvider.get());
  }

  public static void injectViewModel(PhoneNumberFragment instance, PhoneNumberViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectAnalyticsHub(
      PhoneNumberFragment instance, AnalyticsTracker analyticsHub) {
    instance.analyticsHub = analyticsHub;
  }

  public static void injectBreadcrumber(PhoneNumberFragment instance, Logger breadcrumber) {
    instance.breadcrumber = breadcrumber;
  }
}
