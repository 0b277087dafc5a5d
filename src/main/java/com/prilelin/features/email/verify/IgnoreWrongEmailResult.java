/*
 * No-op consumer for wrong-email actions that pass the filter; analytics tracking already ran in
 * doOnNext, so nothing is left to do here.
 */
package com.prilelin.features.email.verify;

import rx.functions.Action1;

final class IgnoreWrongEmailResult<T> implements Action1<VerifyEmailMVI.View.Action> {
    public static final IgnoreWrongEmailResult INSTANCE = new IgnoreWrongEmailResult();

    @Override
    public final void call(VerifyEmailMVI.View.Action it) {
    }
}
