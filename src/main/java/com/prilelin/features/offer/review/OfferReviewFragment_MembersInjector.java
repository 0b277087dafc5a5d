/*
 * Dagger members injector for OfferReviewFragment that fills its view model, analytics tracker and
 * logger fields. injectMembers draws an instance from each provider on every call and hands it to
 * the matching static inject method. Each static method only assigns its field and can be called
 * on its own to set one dependency.
 */
package com.prilelin.features.offer.review;

import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.analytics.hub.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfferReviewFragment_MembersInjector implements MembersInjector<OfferReviewFragment> {
    private final Provider<OfferReviewViewModel> viewModelProvider;
    private final Provider<AnalyticsTracker> analyticsHubProvider;
    private final Provider<Logger> breadcrumberProvider;

    /**
     * The providers are stored, not called, so nothing is created until injectMembers runs.
     */
    public OfferReviewFragment_MembersInjector(Provider<OfferReviewViewModel> viewModelProvider, Provider<AnalyticsTracker> analyticsHubProvider, Provider<Logger> breadcrumberProvider) {
        this.viewModelProvider = viewModelProvider;
        this.analyticsHubProvider = analyticsHubProvider;
        this.breadcrumberProvider = breadcrumberProvider;
    }

    /**
     * Static equivalent of the constructor.
     */
    public static MembersInjector<OfferReviewFragment> create(Provider<OfferReviewViewModel> viewModelProvider, Provider<AnalyticsTracker> analyticsHubProvider, Provider<Logger> breadcrumberProvider) {
        return new OfferReviewFragment_MembersInjector(viewModelProvider, analyticsHubProvider, breadcrumberProvider);
    }

    /**
     * Fields are set in the order view model, analytics, logger. A provider that throws leaves the
     * later fields unset.
     */
    public void injectMembers(OfferReviewFragment fragment) {
        injectViewModel(fragment, this.viewModelProvider.get());
        injectAnalyticsHub(fragment, this.analyticsHubProvider.get());
        injectBreadcrumber(fragment, this.breadcrumberProvider.get());
    }

    public static void injectViewModel(OfferReviewFragment fragment, OfferReviewViewModel viewModel) {
        fragment.viewModel = viewModel;
    }

    public static void injectAnalyticsHub(OfferReviewFragment fragment, AnalyticsTracker analyticsHub) {
        fragment.analyticsHub = analyticsHub;
    }

    public static void injectBreadcrumber(OfferReviewFragment fragment, Logger breadcrumber) {
        fragment.breadcrumber = breadcrumber;
    }
}
