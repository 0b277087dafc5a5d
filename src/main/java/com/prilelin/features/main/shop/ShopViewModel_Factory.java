/*
 * Builds `ShopViewModel` instances for injection. Each `get` creates a new view model with a
 * tracker taken from the provider, so nothing is shared between calls unless the provider shares
 * the tracker.
 */
package com.prilelin.features.main.shop;

import com.prilelin.analytics.hub.AnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopViewModel_Factory implements Factory<ShopViewModel> {
    private final Provider<AnalyticsTracker> analyticsHubProvider;

    public ShopViewModel_Factory(Provider<AnalyticsTracker> analyticsHubProvider) {
        this.analyticsHubProvider = analyticsHubProvider;
    }

    @Override
    public ShopViewModel get() {
        return new ShopViewModel(this.analyticsHubProvider.get());
    }

    public static ShopViewModel_Factory create(Provider<AnalyticsTracker> analyticsHubProvider) {
        return new ShopViewModel_Factory(analyticsHubProvider);
    }

    public static ShopViewModel newShopViewModel(AnalyticsTracker analyticsHub) {
        // Used when the tracker is already at hand, with no provider involved.
        return new ShopViewModel(analyticsHub);
    }
}
