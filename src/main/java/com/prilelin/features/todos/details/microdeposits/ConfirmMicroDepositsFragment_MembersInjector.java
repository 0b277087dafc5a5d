/*
 * Dagger members injector that fills four fields of a ConfirmMicroDepositsFragment: its view
 * model, the guidance event preference, the analytics tracker and the breadcrumb logger.
 * injectMembers pulls one instance from each provider in a fixed order and hands it to a static
 * setter. Those setters can also be called on their own, for example to put test doubles into a
 * fragment. The fields are written directly, so they must be visible within the package, and the
 * fragment sees them only after injection has run.
 */
package com.prilelin.features.todos.details.microdeposits;

import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.data.prefs.guidanceprefs.ConfirmMicroDepositGuidanceEventPref;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmMicroDepositsFragment_MembersInjector implements MembersInjector<ConfirmMicroDepositsFragment> {
  /**
   * Supplies the view model through the ConfirmMicroDepositsViewModel interface, so the fragment
   * depends only on that interface and not on the concrete class.
   */
  private final Provider<ConfirmMicroDepositsViewModel> viewModelProvider;

  /**
   * Supplies the guidance event preference; where it comes from is decided by the module that
   * binds it.
   */
  private final Provider<ConfirmMicroDepositGuidanceEventPref> confirmMicroDepositGuidanceEventPrefProvider;

  private final Provider<AnalyticsTracker> analyticsHubProvider;

  private final Provider<Logger> breadcrumberProvider;

  public ConfirmMicroDepositsFragment_MembersInjector(
      Provider<ConfirmMicroDepositsViewModel> viewModelProvider,
      Provider<ConfirmMicroDepositGuidanceEventPref> confirmMicroDepositGuidanceEventPrefProvider,
      Provider<AnalyticsTracker> analyticsHubProvider,
      Provider<Logger> breadcrumberProvider) {
    this.viewModelProvider = viewModelProvider;
    this.confirmMicroDepositGuidanceEventPrefProvider = confirmMicroDepositGuidanceEventPrefProvider;
    this.analyticsHubProvider = analyticsHubProvider;
    this.breadcrumberProvider = breadcrumberProvider;
  }

  public static MembersInjector<ConfirmMicroDepositsFragment> create(
      Provider<ConfirmMicroDepositsViewModel> viewModelProvider,
      Provider<ConfirmMicroDepositGuidanceEventPref> confirmMicroDepositGuidanceEventPrefProvider,
      Provider<AnalyticsTracker> analyticsHubProvider,
      Provider<Logger> breadcrumberProvider) {
    return new ConfirmMicroDepositsFragment_MembersInjector(viewModelProvider, confirmMicroDepositGuidanceEventPrefProvider, analyticsHubProvider, breadcrumberProvider);
  }

  /**
   * Each provider is asked once per call. Injecting twice into the same fragment replaces every
   * field with whatever the providers return at that time.
   */
  @Override
  public void injectMembers(ConfirmMicroDepositsFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectConfirmMicroDepositGuidanceEventPref(instance, confirmMicroDepositGuidanceEventPrefProvider.get());
    injectAnalyticsHub(instance, analyticsHubProvider.get());
    injectBreadcrumber(instance, breadcrumberProvider.get());
  }

  /**
   * Plain field assignment with no null check, so a null argument leaves the field null.
   */
  public static void injectViewModel(ConfirmMicroDepositsFragment instance,
      ConfirmMicroDepositsViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectConfirmMicroDepositGuidanceEventPref(
      ConfirmMicroDepositsFragment instance,
      ConfirmMicroDepositGuidanceEventPref confirmMicroDepositGuidanceEventPref) {
    instance.confirmMicroDepositGuidanceEventPref = confirmMicroDepositGuidanceEventPref;
  }

  /**
   * Like the other setters, this writes straight into the fragment field and can be called on its
   * own.
   */
  public static void injectAnalyticsHub(ConfirmMicroDepositsFragment instance,
      AnalyticsTracker analyticsHub) {
    instance.analyticsHub = analyticsHub;
  }

  public static void injectBreadcrumber(ConfirmMicroDepositsFragment instance,
      Logger breadcrumber) {
    instance.breadcrumber = breadcrumber;
  }
}
