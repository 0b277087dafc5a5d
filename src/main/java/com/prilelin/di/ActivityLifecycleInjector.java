/*
 * Acts as an RxJava consumer of activity lifecycle events. When an activity-created event arrives
 * and that activity is a LifecycleTarget, it runs dagger-android injection on the activity. Every
 * other event, and every other activity, passes through untouched.
 */
package com.prilelin.di;

import android.app.Activity;

import com.prilelin.android.common.ui.LifecycleTarget;
import com.prilelin.android.fragment.ActivityLifecycleEvent;

import dagger.android.AndroidInjection;
import io.reactivex.functions.Consumer;

/**
 * Injects an Activity when it is created
 */
public final class ActivityLifecycleInjector implements Consumer<ActivityLifecycleEvent> {
    /**
     * Single shared instance, since the private constructor stops callers from making others.
     */
    public static final ActivityLifecycleInjector INSTANCE = new ActivityLifecycleInjector();

    private ActivityLifecycleInjector() {
    }

    @Override
    public void accept(ActivityLifecycleEvent activityLifecycleEvent) {
        handleEvent(activityLifecycleEvent);
    }

    public void handleEvent(ActivityLifecycleEvent activityLifecycleEvent) {
        if (activityLifecycleEvent instanceof ActivityLifecycleEvent.ActivityCreated) {
            injectActivity(((ActivityLifecycleEvent.ActivityCreated) activityLifecycleEvent).getActivity());
        }
    }

    private final void injectActivity(Activity activity) {
        if (activity instanceof LifecycleTarget) {
            AndroidInjection.inject(activity);
        }
    }
}
