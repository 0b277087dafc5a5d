/*
 * Dagger factory that builds OfferOverviewNavigatorImpl from a provider of ActivityActionRunner.
 */
package com.prilelin.features.notification.listing.offer.detail;

import com.prilelin.android.common.ui.ActivityActionRunner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfferOverviewNavigatorImpl_Factory implements Factory<OfferOverviewNavigatorImpl> {
    private final Provider<ActivityActionRunner> activityNavigatorProvider;

    public OfferOverviewNavigatorImpl_Factory(Provider<ActivityActionRunner> activityNavigatorProvider) {
        this.activityNavigatorProvider = activityNavigatorProvider;
    }

    @Override
    public OfferOverviewNavigatorImpl get() {
        return new OfferOverviewNavigatorImpl(this.activityNavigatorProvider.get());
    }

    public static OfferOverviewNavigatorImpl_Factory create(Provider<ActivityActionRunner> activityNavigatorProvider) {
        return new OfferOverviewNavigatorImpl_Factory(activityNavigatorProvider);
    }

    /**
     * Static helper that builds the navigator from a runner already in hand, bypassing any
     * provider.
     */
    public static OfferOverviewNavigatorImpl newOfferOverviewNavigatorImpl(ActivityActionRunner activityActionRunner) {
        return new OfferOverviewNavigatorImpl(activityActionRunner);
    }
}
