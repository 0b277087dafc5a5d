/*
 * Assigns the activity's four injected fields from providers. injectMembers calls get() on each
 * provider and passes the result to a static setter, in the order view model, configuration,
 * analytics, logger; the setters write the package-visible fields directly and can also be called
 * on their own. create and the constructor build the same injector.
 */
package com.prilelin.features.posting;

import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.singletons.ConfigurationClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostListingActivity_MembersInjector implements MembersInjector<PostListingActivity> {
  private final Provider<PostListingViewModel> viewModelProvider;

  private final Provider<ConfigurationClient> configurationClientProvider;

  private final Provider<AnalyticsTracker> analyticsHubProvider;

  private final Provider<Logger> breadcrumberProvider;

  /**
   * Providers are stored, not called, so no dependency is built until injectMembers runs.
   */
  public PostListingActivity_MembersInjector(
      Provider<PostListingViewModel> viewModelProvider,
      Provider<ConfigurationClient> configurationClientProvider,
      Provider<AnalyticsTracker> analyticsHubProvider,
      Provider<Logger> breadcrumberProvider) {  
    this.viewModelProvider = viewModelProvider;
    this.configurationClientProvider = configurationClientProvider;
    this.analyticsHubProvider = analyticsHubProvider;
    this.breadcrumberProvider = breadcrumberProvider;
  }

  public static MembersInjector<PostListingActivity> create(
      Provider<PostListingViewModel> viewModelProvider,
      Provider<ConfigurationClient> configurationClientProvider,
      Provider<AnalyticsTracker> analyticsHubProvider,
      Provider<Logger> breadcrumberProvider) {
    return new PostListingActivity_MembersInjector(
      viewModelProvider, configurationClientProvider, analyticsHubProvider, breadcrumberProvider);
  }

  @Override
  public void injectMembers(PostListingActivity instance) {
    // Each injection calls get() anew; whether that gives a fresh or shared object depends on the
    // provider's binding.
    injectViewModel(instance, viewModelProvider.get());
    injectConfigurationClient(instance, configurationClientProvider.get());
    injectAnalyticsHub(instance, analyticsHubProvider.get());
    injectBreadcrumber(instance, breadcrumberProvider.get());
    }

  /**
   * Plain field assignment; a null argument is stored as is.
   */
  public static void injectViewModel(PostListingActivity instance, PostListingViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectConfigurationClient(
      PostListingActivity instance, ConfigurationClient configurationClient) {
    instance.configurationClient = configurationClient;
  }

  public static void injectAnalyticsHub(
      PostListingActivity instance, AnalyticsTracker analyticsHub) {
    instance.analyticsHub = analyticsHub;
  }

  public static void injectBreadcrumber(PostListingActivity instance, Logger breadcrumber) {
    instance.breadcrumber = breadcrumber;
  }
}
