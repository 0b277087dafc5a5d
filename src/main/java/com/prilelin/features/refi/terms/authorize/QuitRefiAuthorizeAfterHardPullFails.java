/*
 * Read side of quit requests after a failed hard pull: Unit events.
 */
package com.prilelin.features.refi.terms.authorize;

import io.reactivex.Observable;

import kotlin.Unit;

public interface QuitRefiAuthorizeAfterHardPullFails {
    Observable<Unit> observeQuits();
}
