// Stand-in for com.reactive.binding's main-thread check (no served artifact), written from its one caller.
package com.reactive.binding.internal;

import android.os.Looper;

public final class MainThreadAsserter {
    private MainThreadAsserter() {}

    public static void assertMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Expected to be called on the main thread but was " + Thread.currentThread().getName());
        }
    }
}
