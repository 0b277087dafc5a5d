/*
 * Read side: a stream of Unit events, one per help request.
 */
package com.prilelin.features.refi.terms.authorize;

import io.reactivex.Observable;

import kotlin.Unit;

public interface CreditScoreDisclosureHelpRequests {
    Observable<Unit> observeHelpRequests();
}
