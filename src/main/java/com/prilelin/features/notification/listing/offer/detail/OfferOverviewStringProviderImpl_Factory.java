/*
 * Dagger factory that creates OfferOverviewStringProviderImpl from a Provider of StringProvider.
 */
package com.prilelin.features.notification.listing.offer.detail;

import com.prilelin.android.common.resources.StringProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfferOverviewStringProviderImpl_Factory implements Factory<OfferOverviewStringProviderImpl> {
    private final Provider<StringProvider> stringProvider;

    public OfferOverviewStringProviderImpl_Factory(Provider<StringProvider> stringProvider) {
        this.stringProvider = stringProvider;
    }

    @Override
    public OfferOverviewStringProviderImpl get() {
        return new OfferOverviewStringProviderImpl(this.stringProvider.get());
    }

    public static OfferOverviewStringProviderImpl_Factory create(Provider<StringProvider> stringProvider) {
        return new OfferOverviewStringProviderImpl_Factory(stringProvider);
    }

    /**
     * Static helper that constructs the implementation directly from a StringProvider the caller
     * already has.
     */
    public static OfferOverviewStringProviderImpl newOfferOverviewStringProviderImpl(StringProvider stringProvider) {
        return new OfferOverviewStringProviderImpl(stringProvider);
    }
}
