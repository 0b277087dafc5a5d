/*
 * Fills the three injected fields of a FileCabinetFragment from providers: the view model, the
 * analytics tracker and the logger. injectMembers asks each provider for an instance in that order
 * and assigns it straight to the fragment's package-visible field. The fragment must therefore be
 * injected before any code uses those fields, such as onViewCreated fetching the list.
 */
package com.prilelin.features.account.file;

import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.analytics.hub.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileCabinetFragment_MembersInjector implements MembersInjector<FileCabinetFragment> {
  /**
   * Providers are held instead of instances, so each injectMembers call gets whatever the provider
   * returns at that moment.
   */
  private final Provider<FileCabinetViewModel> viewModelProvider;

  private final Provider<AnalyticsTracker> analyticsHubProvider;

  private final Provider<Logger> breadcrumberProvider;

  public FileCabinetFragment_MembersInjector(Provider<FileCabinetViewModel> viewModelProvider, Provider<AnalyticsTracker> analyticsHubProvider, Provider<Logger> breadcrumberProvider) {  
    this.viewModelProvider = viewModelProvider;
    this.analyticsHubProvider = analyticsHubProvider;
    this.breadcrumberProvider = breadcrumberProvider;
  }

  @Override
  public void injectMembers(FileCabinetFragment instance) {  
    injectViewModel(instance, viewModelProvider.get());
    injectAnalyticsHub(instance, analyticsHubProvider.get());
    injectBreadcrumber(instance, breadcrumberProvider.get());
  }

  public static MembersInjector<FileCabinetFragment> create(Provider<FileCabinetViewModel> viewModelProvider, Provider<AnalyticsTracker> analyticsHubProvider, Provider<Logger> breadcrumberProvider) {  
      return new FileCabinetFragment_MembersInjector(viewModelProvider, analyticsHubProvider, breadcrumberProvider);
  }

  /**
   * These static setters let each field be assigned on its own; they rely on the fragment's fields
   * staying non-private and in this package.
   */
  public static void injectViewModel(FileCabinetFragment instance, FileCabinetViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectAnalyticsHub(FileCabinetFragment instance, AnalyticsTracker analyticsHub) {
    instance.analyticsHub = analyticsHub;
  }

  public static void injectBreadcrumber(FileCabinetFragment instance, Logger breadcrumber) {
    instance.breadcrumber = breadcrumber;
  }
}
