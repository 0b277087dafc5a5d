/*
 * Dagger factory for PrequalIntroFlowImpl. Each get reads a PrequalNavigationEventManager from its
 * provider and builds a new flow, so a result set on one instance is never seen by subscribers of
 * another. The use case and its caller must therefore be given the same instance.
 */
package com.prilelin.features.prequal.intro.navigation;

import com.prilelin.features.prequal.navigation.PrequalNavigationEventManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrequalIntroFlowImpl_Factory implements Factory<PrequalIntroFlowImpl> {
    private final Provider<PrequalNavigationEventManager> prequalNavigationEventManagerProvider;

    public PrequalIntroFlowImpl_Factory(Provider<PrequalNavigationEventManager> prequalNavigationEventManagerProvider) {
        this.prequalNavigationEventManagerProvider = prequalNavigationEventManagerProvider;
    }

    public PrequalIntroFlowImpl get() {
        return newPrequalIntroFlowImpl((PrequalNavigationEventManager)this.prequalNavigationEventManagerProvider.get());
    }

    /**
     * Wraps the provider without resolving it; the event manager is fetched only when get runs.
     */
    public static PrequalIntroFlowImpl_Factory create(Provider<PrequalNavigationEventManager> prequalNavigationEventManagerProvider) {
        return new PrequalIntroFlowImpl_Factory(prequalNavigationEventManagerProvider);
    }

    /**
     * Direct construction path that get delegates to.
     */
    public static PrequalIntroFlowImpl newPrequalIntroFlowImpl(PrequalNavigationEventManager prequalNavigationEventManager) {
        return new PrequalIntroFlowImpl(prequalNavigationEventManager);
    }
}
