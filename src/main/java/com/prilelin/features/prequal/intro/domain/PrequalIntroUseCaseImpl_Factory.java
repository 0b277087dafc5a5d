/*
 * Dagger factory for PrequalIntroUseCaseImpl. Each get pulls a PrequalIntroFlow from the provider
 * and builds a new use case, so every call yields a fresh instance with its own relay and handler
 * subscription.
 */
package com.prilelin.features.prequal.intro.domain;

import com.prilelin.features.prequal.intro.navigation.PrequalIntroFlow;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrequalIntroUseCaseImpl_Factory implements Factory<PrequalIntroUseCaseImpl> {
    private final Provider<PrequalIntroFlow> prequalIntroFlowProvider;

    public PrequalIntroUseCaseImpl_Factory(Provider<PrequalIntroFlow> prequalIntroFlowProvider) {
        this.prequalIntroFlowProvider = prequalIntroFlowProvider;
    }

    public PrequalIntroUseCaseImpl get() {
        return newPrequalIntroUseCaseImpl((PrequalIntroFlow)this.prequalIntroFlowProvider.get());
    }

    public static PrequalIntroUseCaseImpl_Factory create(Provider<PrequalIntroFlow> prequalIntroFlowProvider) {
        return new PrequalIntroUseCaseImpl_Factory(prequalIntroFlowProvider);
    }

    /**
     * Direct construction path that get delegates to; it can also be called without a provider.
     */
    public static PrequalIntroUseCaseImpl newPrequalIntroUseCaseImpl(PrequalIntroFlow prequalIntroFlow) {
        return new PrequalIntroUseCaseImpl(prequalIntroFlow);
    }
}
