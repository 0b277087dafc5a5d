/*
 * Exposes the applicant overview screen as an MVI view model by handing all the work to one
 * UseCaseViewModel. The constructor wires the injected use case and next-state mapper into that
 * delegate, together with a fixed initial state, the Load request and a console logger. Every
 * interface method then forwards unchanged to the delegate, so subscriptions, intents and disposal
 * all share its single lifecycle.
 */
package com.prilelin.features.todos.overview.presentation;

import com.prilelin.features.todos.overview.data.ApplicantOverviewRequest;
import com.prilelin.features.todos.overview.data.ApplicantOverviewResponse;
import com.prilelin.features.todos.overview.data.ApplicantOverviewViewIntent;
import com.prilelin.features.todos.overview.data.ApplicantOverviewViewState;
import com.prilelin.mvi.MviContract;
import com.prilelin.mvi.base.ConsoleMviLogger;
import com.prilelin.mvi.base.Init;
import com.prilelin.mvi.base.MviLogger;
import com.prilelin.mvi.base.UseCaseViewModel;
import com.prilelin.mvi.base.ViewModel;
import com.prilelin.mvi.base.ViewState;

import io.andyfox.unions.Union2;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

/**
 * A {@link MviContract.MviViewModel} backed by a {@link UseCaseViewModel} that starts from an empty
 * {@link ApplicantOverviewViewState} with {@link ApplicantOverviewRequest.Load} as its initial request.
 */
public final class ApplicantOverviewViewModelImpl implements MviContract.MviViewModel<ApplicantOverviewViewIntent, ApplicantOverviewViewState> {

    /**
     * This is the only state the class holds. Each of the four interface methods forwards to it,
     * so the class adds no behaviour of its own.
     */
    private final UseCaseViewModel $$delegate_0;

    @Inject
    public ApplicantOverviewViewModelImpl(ViewModel<ApplicantOverviewResponse, ApplicantOverviewRequest> useCase, Function2<ApplicantOverviewViewState, Union2<ApplicantOverviewViewIntent, ApplicantOverviewResponse>, ViewState<ApplicantOverviewViewState, ApplicantOverviewRequest>> nextMapper) {
        ApplicantOverviewRequest.Load initialRequest;
        // The screen starts with an empty list, not loading and empty, before any response has been
        // mapped.
        ApplicantOverviewViewState initialUiState = new ApplicantOverviewViewState(CollectionsKt.emptyList(), false, true);
        initialRequest = ApplicantOverviewRequest.Load.INSTANCE;
        // The mapper is cast to a raw Function2 so that it fits the delegate's constructor. Init
        // pairs the empty state with the Load request, so the use case starts from Load, and the
        // string tags this view model's log output.
        this.$$delegate_0 = new UseCaseViewModel<ApplicantOverviewViewIntent, ApplicantOverviewViewState, ApplicantOverviewResponse, ApplicantOverviewRequest>(useCase, (Function2) nextMapper, Init.factory.<ApplicantOverviewViewState, ApplicantOverviewRequest>ofStateAndRequest(initialUiState, initialRequest), new ConsoleMviLogger(), "ApplicantOverviewViewModel");
    }

    /**
     * The caller keeps the returned Disposable and uses it to stop delivering intents from this
     * source.
     */
    @Override
    public Disposable attachIntents(MviContract.IntentSource<ApplicantOverviewViewIntent> intentSource) {
        return this.$$delegate_0.attachIntents(intentSource);
    }

    /**
     * Disposes the delegate, and with it the state the view model has built up; isDisposed then
     * reports the delegate's flag.
     */
    @Override
    public void dispose() {
        this.$$delegate_0.dispose();
    }

    @Override
    public Observable<ApplicantOverviewViewState> getViewState() {
        return this.$$delegate_0.getViewState();
    }

    @Override
    public boolean isDisposed() {
        return this.$$delegate_0.isDisposed();
    }
}
