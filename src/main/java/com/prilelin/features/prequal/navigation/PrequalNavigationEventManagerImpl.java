/*
 * Routes navigation events to the attached navigator. While no navigator is attached it buffers a
 * single event, which setNavigator replays once a navigator arrives.
 */
package com.prilelin.features.prequal.navigation;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PrequalNavigationEventManagerImpl implements PrequalNavigationEventManager {
    private Function1<? super PrequalNavigationEvent, Unit> navigator;
    /**
     * Holds at most one event. A newer event arriving while detached overwrites the older one, and
     * the older event is lost.
     */
    private PrequalNavigationEvent pendingNavigationEvent;

    @Inject
    public PrequalNavigationEventManagerImpl() {
    }

    @Override
    public Function1<PrequalNavigationEvent, Unit> getNavigator() {
        return (Function1) this.navigator;
    }

    @Override
    public void navigate(PrequalNavigationEvent prequalNavigationEvent) {
        Function1 navigator = getNavigator();
        if (navigator != null) {
            navigator.invoke(prequalNavigationEvent);
            // Cleared after delivery so that a later setNavigator does not replay an event that
            // was already handled.
            this.pendingNavigationEvent = null;
            return;
        }
        // No navigator attached yet; replayed once one is set
        this.pendingNavigationEvent = prequalNavigationEvent;
    }

    @Override
    public void setNavigator(Function1<? super PrequalNavigationEvent, Unit> navigator) {
        // Passing null detaches the navigator, after which later events are buffered instead of
        // delivered.
        this.navigator = navigator;
        PrequalNavigationEvent prequalNavigationEvent = this.pendingNavigationEvent;
        if (prequalNavigationEvent != null) {
            navigate(prequalNavigationEvent);
        }
    }
}
