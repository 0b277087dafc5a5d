/*
 * Connects a stream of requests to a stream of responses through a mapper function given at
 * construction. Requests fed in by subscribeToRequests go into a request relay. The mapper's
 * stream built from that relay is subscribed into a response relay, which getResponses exposes.
 * The relays are PublishRelays, so responses emitted before a caller subscribes to getResponses
 * are not replayed to that caller.
 */
package com.prilelin.mvi.base;

import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RequestResponseBridge<RS, RQ> implements ViewModel<RS, RQ>, Disposable {
    private final CompositeDisposable disposables;
    private final PublishRelay<RQ> requestRelay;
    private final PublishRelay<RS> responseRelay;

    private final Observable<RS> responses;
    private final Function1<Observable<RQ>, Observable<RS>> mapper;

    @Override
    public Observable<RS> getResponses() {
        return this.responses;
    }

    @Override
    public Disposable subscribeToRequests(Observable<RQ> requests) {
        Intrinsics.checkParameterIsNotNull(requests, "requests");
        // Each call adds another upstream to the same relay. The caller owns the returned
        // subscription: it is not added to disposables, so dispose() does not stop it.
        Disposable subscription = requests.subscribe(requestRelay);
        Intrinsics.checkExpressionValueIsNotNull(subscription, "requests.subscribe(requestRelay)");
        return subscription;
    }

    @Override
    public void dispose() {
        disposables.dispose();
    }

    @Override
    public boolean isDisposed() {
        return disposables.isDisposed();
    }

    private RequestResponseBridge(Function1<? super Observable<RQ>, ? extends Observable<RS>> mapper, CompositeDisposable disposables) {
        Intrinsics.checkParameterIsNotNull(mapper, "requestResponseMapper");
        this.mapper = (Function1<Observable<RQ>, Observable<RS>>) (Function1) mapper;
        this.disposables = disposables;
        PublishRelay<RQ> createdRequestRelay = PublishRelay.create();
        Intrinsics.checkExpressionValueIsNotNull(createdRequestRelay, "PublishRelay.create()");
        this.requestRelay = createdRequestRelay;
        PublishRelay<RS> createdResponseRelay = PublishRelay.create();
        Intrinsics.checkExpressionValueIsNotNull(createdResponseRelay, "PublishRelay.create()");
        this.responseRelay = createdResponseRelay;
        this.responses = this.responseRelay;
        // The mapper runs once, here, so its pipeline exists before any request arrives. This link
        // is the only subscription that dispose() tears down.
        Disposable it = this.mapper.invoke(this.requestRelay).subscribe(this.responseRelay);
        this.disposables.add(it);
    }

    public RequestResponseBridge(Function1<? super Observable<RQ>, ? extends Observable<RS>> requestResponseMapper) {
        this(requestResponseMapper, new CompositeDisposable());
    }
}
