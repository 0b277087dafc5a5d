package com.prilelin.features.email.verify;

import rx.functions.Action1;

/**
 * Side effect for each wrong-email click: records the change-email analytics event.
 */
final class WrongEmailAnalytics<T> implements Action1<VerifyEmailMVI.View.Action> {
        final WrongEmailTracking this$0;

        WrongEmailAnalytics(WrongEmailTracking mapper) {
            this.this$0 = mapper;
        }

        @Override
        public final void call(VerifyEmailMVI.View.Action action) {
            this$0.this$0.wrongEmailClicked();
        }
    }
