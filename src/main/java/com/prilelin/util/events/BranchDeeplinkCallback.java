package com.prilelin.util.events;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.reactivex.j_2;

import org.json.JSONObject;

final class BranchDeeplinkCallback implements Branch.BranchReferralInitListener {
    final j_2 observer;

    @Override
    public final void onInitFinished(JSONObject json, BranchError error) {
        // An error takes priority over any json: its message is wrapped in a RuntimeException and
        // the json is dropped.
        if (error != null) {
            this.observer.a(new RuntimeException(error.getMessage()));
        } else {
            this.observer.a(json);
        }
    }

    BranchDeeplinkCallback(j_2 observer) {
        this.observer = observer;
    }
};
