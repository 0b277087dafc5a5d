package com.prilelin.common.util;

import com.jakewharton.rxrelay2.BehaviorRelay;

import kotlin.jvm.internal.Intrinsics;

public final class DisposableExtensionsKt {

    /**
     * True exactly when hasValue() on the receiver returns false.
     */
    public static final boolean isNotDisposed(BehaviorRelay<?> behaviorRelay) {
        Intrinsics.checkParameterIsNotNull(behaviorRelay, "receiver$0");
        return !behaviorRelay.hasValue();
    }
}
