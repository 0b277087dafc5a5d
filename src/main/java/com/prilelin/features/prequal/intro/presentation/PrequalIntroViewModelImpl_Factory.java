/*
 * Dagger factory for PrequalIntroViewModelImpl, which takes five dependencies: a use case typed
 * only as ViewModel, an analytics tracker, an MVI logger, a PrequalMode and an initial view state.
 * Each provider is stored unresolved and read only when get runs. Every get therefore builds a
 * fresh view model from whatever the providers return at that moment.
 */
package com.prilelin.features.prequal.intro.presentation;

import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.features.prequal.PrequalMode;
import com.prilelin.features.prequal.intro.ui.PrequalIntroViewState;
import com.prilelin.mvi.base.MviLogger;
import com.prilelin.mvi.base.ViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrequalIntroViewModelImpl_Factory implements Factory<PrequalIntroViewModelImpl> {
    /**
     * Raw ViewModel type, so any binding of that type is accepted here, not only
     * PrequalIntroUseCase.
     */
    private final Provider<ViewModel> useCaseProvider;
    private final Provider<AnalyticsTracker> analyticsHubProvider;
    private final Provider<MviLogger> loggerProvider;
    private final Provider<PrequalMode> modeProvider;
    private final Provider<PrequalIntroViewState> initialStateProvider;

    public PrequalIntroViewModelImpl_Factory(Provider<ViewModel> useCaseProvider, Provider<AnalyticsTracker> analyticsHubProvider, Provider<MviLogger> loggerProvider, Provider<PrequalMode> modeProvider, Provider<PrequalIntroViewState> initialStateProvider) {
        this.useCaseProvider = useCaseProvider;
        this.analyticsHubProvider = analyticsHubProvider;
        this.loggerProvider = loggerProvider;
        this.modeProvider = modeProvider;
        this.initialStateProvider = initialStateProvider;
    }

    /**
     * Providers are read in constructor-argument order: use case, analytics, logger, mode, initial
     * state.
     */
    public PrequalIntroViewModelImpl get() {
        return newPrequalIntroViewModelImpl(this.useCaseProvider.get(), this.analyticsHubProvider.get(), this.loggerProvider.get(), this.modeProvider.get(), this.initialStateProvider.get());
    }

    public static PrequalIntroViewModelImpl_Factory create(Provider<ViewModel> useCaseProvider, Provider<AnalyticsTracker> analyticsHubProvider, Provider<MviLogger> loggerProvider, Provider<PrequalMode> modeProvider, Provider<PrequalIntroViewState> initialStateProvider) {
        return new PrequalIntroViewModelImpl_Factory(useCaseProvider, analyticsHubProvider, loggerProvider, modeProvider, initialStateProvider);
    }

    /**
     * Static path that get delegates to; it lets callers build the view model from explicit
     * dependencies.
     */
    public static PrequalIntroViewModelImpl newPrequalIntroViewModelImpl(ViewModel useCase, AnalyticsTracker analyticsHub, MviLogger logger, PrequalMode mode, PrequalIntroViewState initialState) {
        return new PrequalIntroViewModelImpl(useCase, analyticsHub, logger, mode, initialState);
    }
}
