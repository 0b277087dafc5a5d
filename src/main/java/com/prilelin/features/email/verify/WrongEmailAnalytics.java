/*
 * Side effect for a WrongEmailClicked action that passes the filter: records the change-email
 * analytics event through the tracking step's view model, ignoring the action value.
 */
package com.prilelin.features.email.verify;

import rx.functions.Action1;

final class WrongEmailAnalytics<T> implements Action1<VerifyEmailMVI.View.Action> {
        final WrongEmailTracking tracking;

        WrongEmailAnalytics(WrongEmailTracking tracking) {
            this.tracking = tracking;
        }

        @Override
        public final void call(VerifyEmailMVI.View.Action action) {
            tracking.viewModel.wrongEmailClicked();
        }
    }
