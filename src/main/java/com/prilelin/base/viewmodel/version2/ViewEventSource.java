package com.prilelin.base.viewmodel.version2;

import rx.Observable;

/**
 * A view that emits events.
 */
public interface ViewEventSource<Event extends Object> {
    /**
     * Stream of events the view sends to the view model attached to it.
     */
    Observable<Event> getEvents();
}
