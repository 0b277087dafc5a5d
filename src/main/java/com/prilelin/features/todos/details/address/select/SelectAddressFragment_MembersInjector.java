/*
 * Fills the three injectable fields of a SelectAddressFragment with values from Dagger providers.
 * The constructor or create captures the providers once. Each injectMembers call then asks every
 * provider for a value and passes it to the matching static inject method, which writes it
 * straight into the fragment's field. The static methods can also be called alone to set a single
 * field. None of them checks for null, so whatever a provider returns is what the fragment
 * receives.
 */
package com.prilelin.features.todos.details.address.select;

import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.analytics.hub.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectAddressFragment_MembersInjector implements MembersInjector<SelectAddressFragment> {
    private final Provider<SelectAddressViewModel> viewModelProvider;
    private final Provider<AnalyticsTracker> analyticsHubProvider;
    private final Provider<Logger> breadcrumberProvider;

    public SelectAddressFragment_MembersInjector(Provider<SelectAddressViewModel> viewModelProvider,
                                          Provider<AnalyticsTracker> analyticsHubProvider,
                                          Provider<Logger> breadcrumberProvider) {
        this.viewModelProvider = viewModelProvider;
        this.analyticsHubProvider = analyticsHubProvider;
        this.breadcrumberProvider = breadcrumberProvider;
    }

    public static MembersInjector<SelectAddressFragment> create(Provider<SelectAddressViewModel> viewModelProvider,
                                                    Provider<AnalyticsTracker> analyticsHubProvider,
                                                    Provider<Logger> breadcrumberProvider) {
        return new SelectAddressFragment_MembersInjector(viewModelProvider,
                                                         analyticsHubProvider,
                                                         breadcrumberProvider);
    }

    /**
     * Calls get on every provider at each injection, so a provider that is not scoped yields a new
     * instance for each fragment injected. The fields are filled in the order view model,
     * analytics tracker, logger.
     */
    @Override
    public void injectMembers(SelectAddressFragment instance) {

        SelectAddressFragment_MembersInjector
                .injectViewModel(instance, viewModelProvider.get());


        SelectAddressFragment_MembersInjector
                .injectAnalyticsHub(instance, analyticsHubProvider.get());


        SelectAddressFragment_MembersInjector
                .injectBreadcrumber(instance, breadcrumberProvider.get());
    }

    /**
     * Assigns the field directly from another class, which the language allows only because the
     * fragment's field is not private and both classes share a package.
     */
    public static void injectViewModel(SelectAddressFragment instance,
                                       SelectAddressViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    public static void injectAnalyticsHub(SelectAddressFragment instance,
                                          AnalyticsTracker analyticsHub) {
        instance.analyticsHub = analyticsHub;
    }

    public static void injectBreadcrumber(SelectAddressFragment instance,
                                          Logger breadcrumber) {
        instance.breadcrumber = breadcrumber;
    }

}
