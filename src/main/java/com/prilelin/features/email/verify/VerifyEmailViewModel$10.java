package com.prilelin.features.email.verify;

import kotlin.Unit;

import rx.functions.Action1;

/**
 * Ignores the Unit from each toast step, because the state change has already happened.
 */
final class VerifyEmailViewModel$10<T> implements Action1<Unit> {
    public static final VerifyEmailViewModel$10 INSTANCE = new VerifyEmailViewModel$10();

    @Override
    public final void call(Unit it) {
    }
}
