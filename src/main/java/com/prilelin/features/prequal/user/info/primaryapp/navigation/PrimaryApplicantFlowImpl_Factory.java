/*
 * Builds PrimaryApplicantFlowImpl from a Provider for the navigation manager. Each get()
 * constructs a new flow with a freshly provided manager, so two gets return flows with separate
 * result relays.
 */
package com.prilelin.features.prequal.user.info.primaryapp.navigation;

import com.prilelin.features.prequal.navigation.PrequalNavigationEventManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrimaryApplicantFlowImpl_Factory implements Factory<PrimaryApplicantFlowImpl> {
    private final Provider<PrequalNavigationEventManager> navigationEventManagerProvider;

    public PrimaryApplicantFlowImpl_Factory(
            Provider<PrequalNavigationEventManager> navigationEventManagerProvider) {
        this.navigationEventManagerProvider = navigationEventManagerProvider;
    }

    @Override
    public PrimaryApplicantFlowImpl get() {
        return new PrimaryApplicantFlowImpl(navigationEventManagerProvider.get());
    }

    public static PrimaryApplicantFlowImpl_Factory create(
            Provider<PrequalNavigationEventManager> navigationEventManagerProvider) {
        return new PrimaryApplicantFlowImpl_Factory(navigationEventManagerProvider);
    }

    /**
     * Constructs directly for callers that already hold a manager, skipping the Provider.
     */
    public static PrimaryApplicantFlowImpl newPrimaryApplicantFlowImpl(
            PrequalNavigationEventManager navigationEventManager) {
        return new PrimaryApplicantFlowImpl(navigationEventManager);
    }
}
