/*
 * Tells whether the calling thread is the Android main thread by comparing its Looper with the
 * main Looper.
 */
package com.prilelin.rxui;

import android.os.Looper;

import kotlin.jvm.internal.Intrinsics;

public final class MainThreadKt {
    public static final boolean isMainThread() {
        // A thread with no Looper gets null from myLooper(), which is unequal to the main Looper,
        // so the result is false.
        return Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper());
    }
}
