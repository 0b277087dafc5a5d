/*
 * Joins the quit requester and quit stream through a single PublishRelay. Each quit call emits
 * Unit only to current subscribers of observeQuits. Calls made before anyone subscribes are not
 * replayed.
 */
package com.prilelin.features.refi.terms.authorize;

import com.jakewharton.rxrelay2.PublishRelay;

import kotlin.Unit;

public final class QuitRefiAuthorizeAfterHardPullFailsObserverAndRequester implements QuitRefiAuthorizeAfterHardPullFails, QuitRefiHardPullFailsRequester {
    private final PublishRelay<Unit> requests = PublishRelay.create();

    @Override
    public PublishRelay<Unit> observeQuits() {
        return this.requests;
    }

    @Override
    public void quit() {
        this.requests.accept(Unit.INSTANCE);
    }
}
