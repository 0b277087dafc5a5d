/*
 * Acts as the view model for the cancel-listing web view. It forwards each incoming request stream
 * into a request relay and exposes a separate response relay as its response stream. Both are
 * PublishRelays, so a subscriber only sees values emitted after it subscribes, and a relay never
 * ends with an error or a completion.
 */
package com.prilelin.features.cancellisting2.presentation;

import com.prilelin.features.cancellisting2.data.CancelListingRequest;
import com.prilelin.features.cancellisting2.data.CancelListingResponse;
import com.prilelin.mvi.base.ViewModel;
import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

public final class CancelListingWebviewUseCase implements ViewModel<CancelListingResponse,
        CancelListingRequest> {

    private Disposable disposable;
    private final PublishRelay<CancelListingRequest> requestRelay;
    private final PublishRelay<CancelListingResponse> responseRelay;
    private final Observable<CancelListingResponse> responses;

    public CancelListingWebviewUseCase() {
        Disposable disposed = Disposables.disposed();
        this.disposable = disposed;
        PublishRelay relay = PublishRelay.create();
        this.requestRelay = relay;
        relay = PublishRelay.create();
        this.responseRelay = relay;
        this.responses = this.responseRelay;
    }

    @Override
    public Observable<CancelListingResponse> getResponses() {
        return this.responses;
    }

    @Override
    public Disposable subscribeToRequests(Observable<CancelListingRequest> requests) {
        // Each call returns its own subscription, which the caller owns and must dispose. Calling
        // dispose() on this object only touches the field set in the constructor, not these
        // subscriptions.
        return requests.subscribe(this.requestRelay);
    }

    @Override
    public boolean isDisposed() {
        return this.disposable.isDisposed();
    }

    @Override
    public void dispose() {
        this.disposable.dispose();
    }
}
