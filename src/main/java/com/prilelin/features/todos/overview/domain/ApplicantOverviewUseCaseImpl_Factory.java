package com.prilelin.features.todos.overview.domain;

import com.prilelin.features.todos.overview.ApplicantOverviewNavigator;
import com.prilelin.todos.source.TodosDataSource;
import com.prilelin.util.events.PusherEventStreams;

import dagger.internal.Factory;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class ApplicantOverviewUseCaseImpl_Factory implements Factory<ApplicantOverviewUseCaseImpl> {
    private final Provider<ApplicantOverviewNavigator> navigatorProvider;
    private final Provider<Observable<PusherEventStreams.RealtimeUpdate>> realtimeUpdateRepoProvider;
    private final Provider<TodosDataSource> todosRepoProvider;

    public ApplicantOverviewUseCaseImpl_Factory(Provider<TodosDataSource> todosRepoProvider, Provider<ApplicantOverviewNavigator> navigatorProvider, Provider<Observable<PusherEventStreams.RealtimeUpdate>> realtimeUpdateRepoProvider) {
        this.todosRepoProvider = todosRepoProvider;
        this.navigatorProvider = navigatorProvider;
        this.realtimeUpdateRepoProvider = realtimeUpdateRepoProvider;
    }

    @Override
    public ApplicantOverviewUseCaseImpl get() {
        return new ApplicantOverviewUseCaseImpl((TodosDataSource) this.todosRepoProvider.get(), (ApplicantOverviewNavigator) this.navigatorProvider.get(), (Observable) this.realtimeUpdateRepoProvider.get());
    }

    /**
     * Only stores the providers; nothing is resolved until get() is called.
     */
    public static ApplicantOverviewUseCaseImpl_Factory create(Provider<TodosDataSource> todosRepoProvider, Provider<ApplicantOverviewNavigator> navigatorProvider, Provider<Observable<PusherEventStreams.RealtimeUpdate>> realtimeUpdateRepoProvider) {
        return new ApplicantOverviewUseCaseImpl_Factory(todosRepoProvider, navigatorProvider, realtimeUpdateRepoProvider);
    }

    /**
     * Bypasses providers entirely for callers that already hold the three dependencies.
     */
    public static ApplicantOverviewUseCaseImpl newApplicantOverviewUseCaseImpl(TodosDataSource todosRepo, ApplicantOverviewNavigator navigator, Observable<PusherEventStreams.RealtimeUpdate> realtimeUpdateRepo) {
        return new ApplicantOverviewUseCaseImpl(todosRepo, navigator, realtimeUpdateRepo);
    }
}
