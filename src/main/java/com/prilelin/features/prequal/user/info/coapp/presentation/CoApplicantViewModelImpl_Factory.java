/*
 * Supplies CoApplicantViewModelImpl instances to Dagger. The factory holds providers for the use
 * case and the logger. Each get() call resolves both providers and builds a new view model, so
 * nothing is cached here.
 */
package com.prilelin.features.prequal.user.info.coapp.presentation;

import com.prilelin.features.prequal.user.info.coapp.domain.CoApplicantUseCase;
import com.prilelin.mvi.base.MviLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoApplicantViewModelImpl_Factory implements Factory<CoApplicantViewModelImpl> {
    private final Provider<MviLogger> loggerProvider;
    private final Provider<CoApplicantUseCase> useCaseProvider;

    public CoApplicantViewModelImpl_Factory(Provider<CoApplicantUseCase> useCaseProvider, Provider<MviLogger> loggerProvider) {
        this.useCaseProvider = useCaseProvider;
        this.loggerProvider = loggerProvider;
    }

    public static CoApplicantViewModelImpl_Factory create(Provider<CoApplicantUseCase> useCaseProvider, Provider<MviLogger> loggerProvider) {
        return new CoApplicantViewModelImpl_Factory(useCaseProvider, loggerProvider);
    }

    /**
     * Builds the view model straight from dependencies that are already resolved, without going
     * through the providers.
     */
    public static CoApplicantViewModelImpl newCoApplicantViewModelImpl(CoApplicantUseCase coApplicantUseCase, MviLogger mviLogger) {
        return new CoApplicantViewModelImpl(coApplicantUseCase, mviLogger);
    }

    @Override
    public CoApplicantViewModelImpl get() {
        // The use case is resolved before the logger, which matches the order of the constructor's
        // arguments.
        return new CoApplicantViewModelImpl(this.useCaseProvider.get(), this.loggerProvider.get());
    }
}
