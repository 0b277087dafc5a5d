package com.prilelin.common.util;

import com.jakewharton.c.b_2;

import kotlin.jvm.internal.Intrinsics;

public final class DisposableExtensionsKt {

    /**
     * True exactly when c() on the receiver returns false.
     */
    public static final boolean isNotDisposed(b_2<?> receiver$0) {
        Intrinsics.b(receiver$0, "receiver$0");
        return !receiver$0.c();
    }
}
