/*
 * No-op item handler for the resend epic, whose per-click streams emit no items, only completion.
 */
package com.prilelin.features.email.verify;

import rx.functions.Action1;

final class IgnoreResendResult<T> implements Action1<Void> {
    public static final IgnoreResendResult INSTANCE = new IgnoreResendResult();

    @Override
    public final void call(Void it) {
    }
}
