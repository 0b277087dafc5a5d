/*
 * Supplies OfferOverviewPresentation instances for Dagger. The factory keeps two providers and
 * reads both on each get, passing the results to the constructor. The static helpers build either
 * the factory or the presentation directly, without going through providers.
 */
package com.prilelin.features.notification.listing.offer.detail.presentation;

import com.prilelin.features.notification.listing.offer.detail.OfferOverviewStringProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfferOverviewPresentation_Factory implements Factory<com.prilelin.features.notification.listing.offer.detail.presentation.OfferOverviewPresentation> {
    private final Provider<OfferOverviewStringProvider> stringProvider;
    private final Provider<Integer> myUserIdProvider;

    public OfferOverviewPresentation_Factory(Provider<OfferOverviewStringProvider> stringProvider, Provider<Integer> myUserIdProvider) {
        this.stringProvider = stringProvider;
        this.myUserIdProvider = myUserIdProvider;
    }

    @Override
    public OfferOverviewPresentation get() {
        // Each call builds a new presentation. The Integer from myUserIdProvider is unboxed to int
        // here, so a null from that provider throws NullPointerException.
        return new OfferOverviewPresentation(stringProvider.get(), myUserIdProvider.get());
    }

    public static OfferOverviewPresentation_Factory create(Provider<OfferOverviewStringProvider> stringProvider, Provider<Integer> myUserIdProvider) {
        return new OfferOverviewPresentation_Factory(stringProvider, myUserIdProvider);
    }

    public static OfferOverviewPresentation newOfferOverviewPresentation(OfferOverviewStringProvider stringProvider, int myUserId) {
        return new OfferOverviewPresentation(stringProvider, myUserId);
    }
}
