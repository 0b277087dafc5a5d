/*
 * Hands activity results to a single listener, and buffers them while none is attached so that
 * results arriving in between are not lost. dispatch and attach assert the main thread. attach
 * replays the buffer in arrival order. After that, each result goes straight to the listener until
 * detach clears it.
 */
package com.prilelin.util.activityresult;

import com.prilelin.common.util.thread.ThreadsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityResultBus {

    private Function1<? super ActivityResult, Unit> listener;
    private List<ActivityResult> pendingResults = new ArrayList<>();

    public final void dispatch(ActivityResult result) {
        Intrinsics.checkParameterIsNotNull(result, "result");
        ThreadsKt.assertMainThread();
        if (listener == null) {
            pendingResults.add(result);
        } else {
            Function1<? super ActivityResult, Unit> listener = this.listener;
            if (listener == null) Intrinsics.throwNpe();
            listener.invoke(result);
        }
    }

    public final void attach(Function1<? super ActivityResult, Unit> listener) {
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        ThreadsKt.assertMainThread();
        if (this.listener != null) {
            // Only one listener may be attached at a time. A second attach without a detach
            // throws, and the message names the rejected listener.
            throw new IllegalArgumentException("listener " + listener + " already attached.");
        }
        this.listener = listener;
        final List<ActivityResult> pendingResults = this.pendingResults;
        // Swapping in a fresh list before the replay drains each buffered result exactly once.
        // Results dispatched during the replay go straight to the listener, which is already set.
        this.pendingResults = new ArrayList<>();
        for (ActivityResult result : pendingResults) {
            listener.invoke(result);
        }
    }

    public final void detach() {
        listener = null;
    }
}
