/*
 * Fills the three injected fields of a CreateAddressFragment from providers: the view model, the
 * analytics tracker and the logger. injectMembers fetches one value from each provider per call
 * and assigns it through the static setters. Those setters write the fragment's package-private
 * fields directly, which is why this class sits in the fragment's package.
 */
package com.prilelin.features.todos.details.address.add;

import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.analytics.hub.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateAddressFragment_MembersInjector implements MembersInjector<CreateAddressFragment> {
    private final Provider<AnalyticsTracker> analyticsHubProvider;
    private final Provider<Logger> breadcrumberProvider;
    private final Provider<CreateAddressViewModel> viewModelProvider;

    /**
     * The parameter order (view model, tracker, logger) differs from the field declaration order,
     * so callers must pass the providers in this parameter order.
     */
    public CreateAddressFragment_MembersInjector(Provider<CreateAddressViewModel> viewModelProvider, Provider<AnalyticsTracker> analyticsHubProvider, Provider<Logger> breadcrumberProvider) {
        this.viewModelProvider = viewModelProvider;
        this.analyticsHubProvider = analyticsHubProvider;
        this.breadcrumberProvider = breadcrumberProvider;
    }

    public static MembersInjector<CreateAddressFragment> create(Provider<CreateAddressViewModel> viewModelProvider, Provider<AnalyticsTracker> analyticsHubProvider, Provider<Logger> breadcrumberProvider) {
        return new CreateAddressFragment_MembersInjector(viewModelProvider, analyticsHubProvider, breadcrumberProvider);
    }

    public void injectMembers(CreateAddressFragment instance) {
        // Values are fetched and assigned in this order; a provider that throws leaves the later
        // fields unset.
        injectViewModel(instance, this.viewModelProvider.get());
        injectAnalyticsHub(instance, this.analyticsHubProvider.get());
        injectBreadcrumber(instance, this.breadcrumberProvider.get());
    }

    public static void injectViewModel(CreateAddressFragment instance, CreateAddressViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    public static void injectAnalyticsHub(CreateAddressFragment instance, AnalyticsTracker analyticsHub) {
        instance.analyticsHub = analyticsHub;
    }

    public static void injectBreadcrumber(CreateAddressFragment instance, Logger breadcrumber) {
        instance.breadcrumber = breadcrumber;
    }
}
