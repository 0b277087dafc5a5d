package com.prilelin.features.todos.overview.domain;

import com.prilelin.api.models.ApplicantType;
import com.prilelin.common.util.ReactiveSchedulersKt;
import com.prilelin.features.todos.overview.ApplicantOverviewNavigator;
import com.prilelin.features.todos.overview.data.ApplicantOverviewException;
import com.prilelin.features.todos.overview.data.ApplicantOverviewRequest;
import com.prilelin.features.todos.overview.data.ApplicantOverviewResponse;
import com.prilelin.mvi.Loading;
import com.prilelin.mvi.base.ResponseFactory;
import com.prilelin.mvi.base.ViewModel;
import com.prilelin.todos.source.TodosDataSource;
import com.prilelin.todos.state.TodosSource;
import com.prilelin.util.events.PusherEventStreams;
import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.Set;

import javax.inject.Inject;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ApplicantOverviewUseCaseImpl implements ViewModel<ApplicantOverviewResponse, ApplicantOverviewRequest> {
    /**
     * Owns the realtime-update subscription and the request-to-response subscription, so dispose()
     * tears down both.
     */
    private final CompositeDisposable disposables;
    private final ApplicantOverviewNavigator navigator;
    private final Observable<ApplicantOverviewResponse> responses;
    /**
     * Keeps the latest response. navigateToCoApplicant reads its current value, and late
     * subscribers to getResponses() receive it straight away.
     */
    private final BehaviorRelay<ApplicantOverviewResponse> responseRelay;
    /**
     * Single entry point for requests from subscribeToRequests and from realtime updates; a
     * PublishRelay does not replay past requests to new subscribers.
     */
    private final PublishRelay<ApplicantOverviewRequest> requestRelay;
    private final TodosDataSource todosRepo;

    @Inject
    public ApplicantOverviewUseCaseImpl(TodosDataSource todosRepo, ApplicantOverviewNavigator navigator, Observable<PusherEventStreams.RealtimeUpdate> realtimeUpdateRepo) {
        Intrinsics.checkParameterIsNotNull(todosRepo, "todosRepo");
        Intrinsics.checkParameterIsNotNull(navigator, "navigator");
        Intrinsics.checkParameterIsNotNull(realtimeUpdateRepo, "realtimeUpdateRepo");
        this.todosRepo = todosRepo;
        this.navigator = navigator;
        this.disposables = new CompositeDisposable();
        PublishRelay<ApplicantOverviewRequest> publishRelay = PublishRelay.create();
        Intrinsics.checkExpressionValueIsNotNull(publishRelay, "PublishRelay.create<T>()");
        this.requestRelay = publishRelay;
        BehaviorRelay<ApplicantOverviewResponse> behaviorRelay = BehaviorRelay.create();
        Intrinsics.checkExpressionValueIsNotNull(behaviorRelay, "BehaviorRelay.create<T>()");
        this.responseRelay = behaviorRelay;
        // Every realtime update triggers a reload
        Disposable realtimeReloads = realtimeUpdateRepo.doOnNext(new Consumer<PusherEventStreams.RealtimeUpdate>() {
            @Override
            public final void accept(PusherEventStreams.RealtimeUpdate update) {
                ApplicantOverviewUseCaseImpl.this.requestRelay.accept(ApplicantOverviewRequest.Load.INSTANCE);
            }
        }).subscribe();
        Intrinsics.checkExpressionValueIsNotNull(realtimeReloads, "realtimeUpdateRepo\n     …oad) }\n      .subscribe()");
        ReactiveSchedulersKt.addTo(this.disposables, realtimeReloads);
        // Wiring starts here, inside the constructor, so responses begin flowing into
        // responseRelay as soon as the first request arrives, even before anyone subscribes to
        // getResponses().
        Observable mappedResponses = map(this.requestRelay);
        Function1 responseRelayAccept = new ResponseRelayAccept(this.responseRelay);
        Disposable responsesDisposable = mappedResponses.subscribe((Consumer) new Function1Consumer(responseRelayAccept));
        Intrinsics.checkExpressionValueIsNotNull(responsesDisposable, "map(requestRelay)\n      …be(responseRelay::accept)");
        ReactiveSchedulersKt.addTo(this.disposables, responsesDisposable);
        // Exposing the BehaviorRelay itself means every subscriber shares one response pipeline
        // rather than starting its own load.
        this.responses = this.responseRelay;
    }

    @Override
    public Observable<ApplicantOverviewResponse> getResponses() {
        return this.responses;
    }

    @Override
    public Disposable subscribeToRequests(Observable<ApplicantOverviewRequest> requests) {
        Intrinsics.checkParameterIsNotNull(requests, "requests");
        Function1 requestRelayAccept = new RequestRelayAccept(this.requestRelay);
        Disposable requestsSubscription = requests.subscribe((Consumer) new Function1Consumer(requestRelayAccept));
        Intrinsics.checkExpressionValueIsNotNull(requestsSubscription, "requests.subscribe(requestRelay::accept)");
        return requestsSubscription;
    }

    @Override
    public boolean isDisposed() {
        return this.disposables.isDisposed();
    }

    @Override
    public void dispose() {
        this.disposables.dispose();
    }

    /**
     * flatMap runs each request's response stream concurrently. Two quick Loads can therefore
     * interleave their loading and result responses, and the last one emitted becomes the relay's
     * value.
     */
    private final Observable<ApplicantOverviewResponse> map(Observable<ApplicantOverviewRequest> requests) {
        Observable requestResponses = requests.flatMap(new Function<ApplicantOverviewRequest, Observable<ApplicantOverviewResponse>>() {
            @Override
            public final Observable<ApplicantOverviewResponse> apply(ApplicantOverviewRequest it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                Observable<ApplicantOverviewResponse> result;
                if (Intrinsics.areEqual(it, ApplicantOverviewRequest.Load.INSTANCE)) {
                    result = ApplicantOverviewUseCaseImpl.this.onLoadRequest();
                } else {
                    // Any request that is neither Load nor Navigate throws here, which errors the
                    // whole mapped stream.
                    if (!(it instanceof ApplicantOverviewRequest.Navigate)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    result = ApplicantOverviewUseCaseImpl.this.onNavigateRequest((ApplicantOverviewRequest.Navigate) it);
                }
                return result;
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(requestResponses, "requests.flatMap {\n     …Request(it)\n      }\n    }");
        return requestResponses;
    }

    private final Observable<ApplicantOverviewResponse> onLoadRequest() {
        Observable loadResponses = this.todosRepo.getTodos().map(LoadResponseMapper.INSTANCE).toObservable().startWith(new ApplicantOverviewResponse(ResponseFactory.loading())).onErrorReturn(LoadErrorMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(loadResponses, "todosRepo.getTransaction…on.DataLoadException))) }");
        return loadResponses;
    }

    /**
     * Navigation runs as a side effect while the request is mapped. Returning an empty Observable
     * adds no response, so the relay keeps its previous state.
     */
    private final Observable<ApplicantOverviewResponse> onNavigateRequest(ApplicantOverviewRequest.Navigate navigate) {
        switch (navigate.getType()) {
            case Primary:
                navigateToPrimaryApplicant();
                break;
            case Co:
                navigateToCoApplicant();
                break;
        }
        Observable<ApplicantOverviewResponse> empty = Observable.empty();
        Intrinsics.checkExpressionValueIsNotNull(empty, "Observable.empty<ApplicantOverviewResponse>()");
        return empty;
    }

    /**
     * Navigates to the primary applicant whatever the current load state is.
     */
    private final void navigateToPrimaryApplicant() {
        this.navigator.navigateToApplicant(ApplicantType.Primary);
    }

    // Only navigates once the todos have loaded successfully
    private final void navigateToCoApplicant() {
        io.andyfox.unions.Union3<Loading, TodosSource, Set<ApplicantOverviewException>> state = this.responseRelay.getValue().getResponse().getUnion();
        if (state instanceof io.andyfox.unions.Union3.First) {
            Loading loading = (Loading) ((io.andyfox.unions.Union3.First) state).getValue();
        } else if (state instanceof io.andyfox.unions.Union3.Second) {
            TodosSource todosSource = (TodosSource) ((io.andyfox.unions.Union3.Second) state).getValue();
            this.navigator.navigateToApplicant(ApplicantType.Co);
        } else if (state instanceof io.andyfox.unions.Union3.Third) {
            Set set = (Set) ((io.andyfox.unions.Union3.Third) state).getValue();
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }
}
