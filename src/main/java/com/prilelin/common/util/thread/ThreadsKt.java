/*
 * Main-thread checks based on Android loopers. A thread counts as main only if its looper is the
 * main looper, so a thread with no looper (myLooper returns null) counts as not main. Both assert
 * functions throw IllegalArgumentException naming the current thread.
 */
package com.prilelin.common.util.thread;

import android.os.Looper;

import kotlin.jvm.internal.Intrinsics;

public final class ThreadsKt {
    public static final boolean isMainThread() {
        Looper looper = Looper.myLooper();
        Looper mainLooper = Looper.getMainLooper();
        return Intrinsics.areEqual(looper, mainLooper);
    }

    public static final void assertNotMainThread() {
        if (isMainThread()) {
            throw new IllegalArgumentException(("Should not be on the main thread. Current thread is " + Thread.currentThread()).toString());
        }
    }

    public static final void assertMainThread() {
        if (!isMainThread()) {
            throw new IllegalArgumentException(("Not on main thread. Current thread is " + Thread.currentThread()).toString());
        }
    }
}
