/*
 * Base for MVI workers that holds three Rx relays and a CompositeDisposable. Requests flow in
 * through attachRequests into requestRelay. Subclasses reach all the relays and the composite
 * through the protected getters. Values pushed into dataRelay are replayed, latest first, to each
 * new subscriber of getData, while outcomesRelay reaches only current subscribers of getOutcomes.
 */
package com.prilelin.mvi.base;

import com.prilelin.mvi.MviContract.MviWorker;
import com.prilelin.mvi.MviContract.RequestSource;
import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseMviWorker<RQ, T, O> implements MviWorker<RQ, T, O> {
    private final CompositeDisposable disposable;
    private final PublishRelay<RQ> requestRelay;
    private final BehaviorRelay<T> dataRelay;
    private final PublishRelay<O> outcomesRelay;
    /**
     * data and outcomes are the same relays typed as Observable, so callers of getData and
     * getOutcomes can subscribe but cannot push values.
     */
    private final Observable<T> data;
    private final Observable<O> outcomes;

    protected final CompositeDisposable getDisposable() {
        return disposable;
    }

    protected final PublishRelay<RQ> getRequestRelay() {
        return requestRelay;
    }

    protected final BehaviorRelay<T> getDataRelay() {
        return dataRelay;
    }

    protected final PublishRelay<O> getOutcomesRelay() {
        return outcomesRelay;
    }

    @Override
    public Observable<T> getData() {
        return data;
    }

    @Override
    public Observable<O> getOutcomes() {
        return outcomes;
    }

    @Override
    public Disposable attachRequests(RequestSource<RQ> requestSource) {
        return requestSource.requests().subscribe(requestRelay);
    }

    public BaseMviWorker() {
        disposable = new CompositeDisposable();
        requestRelay = PublishRelay.create();
        dataRelay = BehaviorRelay.create();
        outcomesRelay = PublishRelay.create();
        data = dataRelay;
        outcomes = outcomesRelay;
    }

    @Override
    public void dispose() {
        disposable.dispose();
    }

    @Override
    public boolean isDisposed() {
        return this.disposable.isDisposed();
    }
}
