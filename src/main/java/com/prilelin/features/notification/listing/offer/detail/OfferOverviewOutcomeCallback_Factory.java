/*
 * Dagger factory that builds OfferOverviewOutcomeCallback, resolving its navigator from a
 * Provider.
 */
package com.prilelin.features.notification.listing.offer.detail;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfferOverviewOutcomeCallback_Factory implements Factory<OfferOverviewOutcomeCallback> {
    private final Provider<OfferOverviewNavigator> navigatorProvider;

    public OfferOverviewOutcomeCallback_Factory(Provider<OfferOverviewNavigator> navigatorProvider) {
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public OfferOverviewOutcomeCallback get() {
        return new OfferOverviewOutcomeCallback(this.navigatorProvider.get());
    }

    public static OfferOverviewOutcomeCallback_Factory create(Provider<OfferOverviewNavigator> navigatorProvider) {
        return new OfferOverviewOutcomeCallback_Factory(navigatorProvider);
    }

    /**
     * Static helper that constructs the callback from a navigator the caller already holds.
     */
    public static OfferOverviewOutcomeCallback newOfferOverviewOutcomeCallback(OfferOverviewNavigator offerOverviewNavigator) {
        return new OfferOverviewOutcomeCallback(offerOverviewNavigator);
    }
}
