/*
 * Entry point that turns an Application into a stream of activity lifecycle events.
 */
package com.prilelin.android.fragment;

import android.app.Application;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityLifecycleEventsKt {
    public static final Observable<ActivityLifecycleEvent> observeActivityLifecycle(Application
                                                                                            application) {
        Intrinsics.checkParameterIsNotNull(application, "receiver$0");
        // Nothing is registered until a subscriber arrives, and each subscription gets its own set
        // of callbacks.
        return (Observable) new ActivityLifecycleObservable(application);
    }
}
