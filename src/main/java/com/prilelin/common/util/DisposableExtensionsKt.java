package com.prilelin.common.util;

import com.jakewharton.rxrelay2.BehaviorRelay;

import kotlin.jvm.internal.Intrinsics;

public final class DisposableExtensionsKt {

    /**
     * True exactly when hasValue() on the receiver returns false.
     */
    public static final boolean isNotDisposed(BehaviorRelay<?> receiver$0) {
        Intrinsics.checkParameterIsNotNull(receiver$0, "receiver$0");
        return !receiver$0.hasValue();
    }
}
