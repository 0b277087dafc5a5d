/*
 * Injects BuyingPowerActivity's viewModel and analyticsHub fields from two Dagger Providers. Each
 * injectMembers call makes one get() call per field and assigns the results through the static
 * helpers below.
 */
package com.prilelin.features.buyingpower;

import com.prilelin.analytics.hub.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuyingPowerActivity_MembersInjector implements MembersInjector<BuyingPowerActivity> {
    private final Provider<AnalyticsTracker> analyticsHubProvider;
    private final Provider<BuyingPowerMVVM.ViewModel> viewModelProvider;

    /**
     * Sets viewModel before analyticsHub. Each call asks both providers again, so injecting the
     * same activity twice may replace the objects, depending on their scoping.
     */
    public void injectMembers(BuyingPowerActivity buyingPowerActivity) {
        injectViewModel(buyingPowerActivity, this.viewModelProvider.get());
        injectAnalyticsHub(buyingPowerActivity, this.analyticsHubProvider.get());
    }

    /**
     * Stores the two providers for later injection; create() only wraps this constructor.
     */
    public BuyingPowerActivity_MembersInjector(Provider<BuyingPowerMVVM.ViewModel> viewModelProvider, Provider<AnalyticsTracker> analyticsHubProvider) {
        this.viewModelProvider = viewModelProvider;
        this.analyticsHubProvider = analyticsHubProvider;
    }

    public static MembersInjector<BuyingPowerActivity> create(Provider<BuyingPowerMVVM.ViewModel> viewModelProvider, Provider<AnalyticsTracker> analyticsHubProvider) {
        return new BuyingPowerActivity_MembersInjector(viewModelProvider, analyticsHubProvider);
    }

    /**
     * Assigns straight to the activity field, so viewModel and analyticsHub must stay non-private
     * there.
     */
    public static void injectViewModel(BuyingPowerActivity instance, BuyingPowerMVVM.ViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    public static void injectAnalyticsHub(BuyingPowerActivity instance, AnalyticsTracker analyticsTracker) {
        instance.analyticsHub = analyticsTracker;
    }
}
