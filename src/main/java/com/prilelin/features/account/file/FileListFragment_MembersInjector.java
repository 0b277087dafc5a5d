/*
 * Sets the analytics tracker and logger fields on a FileListFragment. The providers are fixed at
 * construction. injectMembers pulls one value from each provider and hands it to a static setter,
 * which writes straight into the fragment's field. The static setters can also be called on their
 * own to set a single field.
 */
package com.prilelin.features.account.file;

import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.analytics.hub.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileListFragment_MembersInjector implements MembersInjector<FileListFragment> {
  private final Provider<AnalyticsTracker> analyticsHubProvider;

  private final Provider<Logger> breadcrumberProvider;

  public FileListFragment_MembersInjector(Provider<AnalyticsTracker> analyticsHubProvider,
      Provider<Logger> breadcrumberProvider) {
    this.analyticsHubProvider = analyticsHubProvider;
    this.breadcrumberProvider = breadcrumberProvider;
  }

  public static MembersInjector<FileListFragment> create(
      Provider<AnalyticsTracker> analyticsHubProvider, Provider<Logger> breadcrumberProvider) {
    return new FileListFragment_MembersInjector(analyticsHubProvider, breadcrumberProvider);
  }

  @Override
  public void injectMembers(FileListFragment instance) {
    injectAnalyticsHub(instance, analyticsHubProvider.get());
    injectBreadcrumber(instance, breadcrumberProvider.get());
  }

  public static void injectAnalyticsHub(FileListFragment instance,
      AnalyticsTracker analyticsHub) {
    instance.analyticsHub = analyticsHub;
  }

  public static void injectBreadcrumber(FileListFragment instance, Logger breadcrumber) {
    instance.breadcrumber = breadcrumber;
  }
}
