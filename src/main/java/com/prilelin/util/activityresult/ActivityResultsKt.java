/*
 * Entry point that wraps a bus in a new ActivityResultObservable; each call returns a separate
 * observable over the same bus.
 */
package com.prilelin.util.activityresult;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityResultsKt {

    public static final Observable<ActivityResult> asObservable(ActivityResultBus activityResultBus) {
        Intrinsics.checkParameterIsNotNull(activityResultBus, "receiver$0");
        return new ActivityResultObservable(activityResultBus);
    }
}
