/*
 * Sets the four injected fields of a ReviewTermsFragment: view model, string provider, analytics
 * tracker and breadcrumb logger. The constructor and create only store the providers, and nothing
 * is fetched until injectMembers. That method calls get() on each provider in that order and
 * passes the result to the matching static inject method. Those static methods write straight to
 * the fragment's fields, so one field can also be set on its own.
 */
package com.prilelin.features.refi.terms.review;

import com.prilelin.android.common.resources.StringProvider;
import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.analytics.hub.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReviewTermsFragment_MembersInjector implements MembersInjector<ReviewTermsFragment> {
  private final Provider<ReviewTermsViewModel> viewModelProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<AnalyticsTracker> analyticsHubProvider;

  private final Provider<Logger> breadcrumberProvider;

  public ReviewTermsFragment_MembersInjector(Provider<ReviewTermsViewModel> viewModelProvider, Provider<StringProvider> stringProvider, Provider<AnalyticsTracker> analyticsHubProvider, Provider<Logger> breadcrumberProvider) {  
    this.viewModelProvider = viewModelProvider;
    this.stringProvider = stringProvider;
    this.analyticsHubProvider = analyticsHubProvider;
    this.breadcrumberProvider = breadcrumberProvider;
  }

  public static MembersInjector<ReviewTermsFragment> create(Provider<ReviewTermsViewModel> viewModelProvider, Provider<StringProvider> stringProvider, Provider<AnalyticsTracker> analyticsHubProvider, Provider<Logger> breadcrumberProvider) {  
      return new ReviewTermsFragment_MembersInjector(viewModelProvider, stringProvider, analyticsHubProvider, breadcrumberProvider);
  }

  @Override
  public void injectMembers(ReviewTermsFragment instance) {  
    // Each call asks the providers again, so whether the fragment receives a shared or a fresh
    // instance depends on how each provider is bound.
    injectViewModel(instance, viewModelProvider.get());
    injectStringProvider(instance, stringProvider.get());
    injectAnalyticsHub(instance, analyticsHubProvider.get());
    injectBreadcrumber(instance, breadcrumberProvider.get());
  }

  public static void injectViewModel(ReviewTermsFragment instance, ReviewTermsViewModel viewModel) {  
    instance.viewModel = viewModel;
  }

  public static void injectStringProvider(ReviewTermsFragment instance, StringProvider stringProvider) {  
    instance.stringProvider = stringProvider;
  }

  public static void injectAnalyticsHub(ReviewTermsFragment instance, AnalyticsTracker analyticsHub) {  
    instance.analyticsHub = analyticsHub;
  }

  public static void injectBreadcrumber(ReviewTermsFragment instance, Logger breadcrumber) {  
    instance.breadcrumber = breadcrumber;
  }
}
