package com.prilelin.mvi.base;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * Interface that produces the ViewState of the view from a view's intents through the Observable
 * responses.
 */
public interface ViewModel<RS, RQ> extends Disposable {
    /**
     * Used to receive view state information needed to update the view.
     */
    Observable<RS> getResponses();

    /**
     * Used to attach a View's requests to the view model so that they can be processed.
     */
    Disposable subscribeToRequests(Observable<RQ> requests);
}
