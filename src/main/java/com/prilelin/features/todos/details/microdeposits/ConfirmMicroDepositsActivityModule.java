/*
 * Singleton holding one static provider, which returns the given activity typed as
 * FragmentActivity and fails if it is null.
 */
package com.prilelin.features.todos.details.microdeposits;

import android.support.v4.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmMicroDepositsActivityModule {

    public static final ConfirmMicroDepositsActivityModule INSTANCE =
            new ConfirmMicroDepositsActivityModule();

    private ConfirmMicroDepositsActivityModule() {
    }

    public static final FragmentActivity provideActivity(ConfirmMicroDepositsActivity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        return activity;
    }
}
