/*
 * Bridges Branch's init callback to an RxJava 2 MaybeEmitter. A non-null BranchError becomes
 * onError with a RuntimeException carrying its message; otherwise the JSON parameters are emitted
 * with onSuccess.
 */
package com.prilelin.util.events;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.reactivex.MaybeEmitter;

import org.json.JSONObject;

final class BranchDeeplinkCallback implements Branch.BranchReferralInitListener {
    final MaybeEmitter observer;

    @Override
    public final void onInitFinished(JSONObject json, BranchError error) {
        if (error != null) {
            this.observer.onError(new RuntimeException(error.getMessage()));
        } else {
            this.observer.onSuccess(json);
        }
    }

    BranchDeeplinkCallback(MaybeEmitter observer) {
        this.observer = observer;
    }
};
