package com.prilelin.base.viewmodel.version2;

import com.prilelin.common.viewmodel.Disposable;

import rx.Observable;

/**
 * A view model that exposes its state and can be attached to and detached from a view.
 */
public interface StatefulViewModel<View extends ViewEventSource<?>, State> extends
    Disposable {
    Observable<State> getState();
    /**
     * A view is bound by attach and released by detach. Disposable covers final teardown.
     */
    void attach(View view);
    void detach();
}
