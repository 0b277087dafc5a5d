/*
 * Joins the help requester and help stream through a single PublishRelay. Each getHelp call emits
 * Unit to whoever is subscribed to observeHelpRequests at that moment. A request made while no one
 * is subscribed is dropped rather than buffered.
 */
package com.prilelin.features.refi.terms.authorize;

import com.jakewharton.rxrelay2.PublishRelay;

import kotlin.Unit;

public final class CreditScoreDisclosureHelpRequestsAndRequester implements CreditScoreDisclosureHelpRequester, CreditScoreDisclosureHelpRequests {
    private final PublishRelay<Unit> requests = PublishRelay.create();

    @Override
    public PublishRelay<Unit> observeHelpRequests() {
        return this.requests;
    }

    @Override
    public void getHelp() {
        this.requests.accept(Unit.INSTANCE);
    }
}
