/*
 * Implements the title-application manager by forwarding each call to RefinanceApi with the
 * refinance id fixed at construction, so every Completable it returns targets that one refinance.
 */
package com.prilelin.api.repos;

import com.prilelin.api.apis.RefinanceApi;
import com.prilelin.api.requests.AppForTitleRequest;

import io.reactivex.Completable;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class AppForTitleApiManager implements AppForTitleManager {
    private final RefinanceApi refinanceApi;
    private final int refinanceId;

    @Inject
    public AppForTitleApiManager(RefinanceApi refinanceApi, int refinanceId) {
        Intrinsics.checkParameterIsNotNull(refinanceApi, "refinanceApi");
        this.refinanceApi = refinanceApi;
        this.refinanceId = refinanceId;
    }

    @Override
    public Completable appForTitleSentInTheMail() {
        // Each call builds a new AppForTitleRequest carrying true and returns the API's
        // Completable as is, with no added error handling.
        return this.refinanceApi.sent(this.refinanceId, new AppForTitleRequest(true));
    }

    @Override
    public Completable resendAppForTitleEmail() {
        return this.refinanceApi.resendEmail(this.refinanceId);
    }
}
