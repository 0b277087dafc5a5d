/*
 * No-op consumer for the Unit that each toast-shown state change emits, since the state update has
 * already happened by then.
 */
package com.prilelin.features.email.verify;

import kotlin.Unit;

import rx.functions.Action1;

final class IgnoreToastResult<T> implements Action1<Unit> {
    public static final IgnoreToastResult INSTANCE = new IgnoreToastResult();

    @Override
    public final void call(Unit it) {
    }
}
