/*
 * Consumer of activity lifecycle events that writes one breadcrumb message to the injected Logger
 * each time an activity starts; every other kind of event is ignored.
 */
package com.prilelin.singletons;

import android.app.Activity;

import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.android.fragment.ActivityLifecycleEvent;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public final class ActivityLifecycleBreadcrumbConsumer implements Consumer<ActivityLifecycleEvent> {
    private final Logger breadcrumber;

    @Inject
    public ActivityLifecycleBreadcrumbConsumer(Logger breadcrumber) {
        super();
        this.breadcrumber = breadcrumber;
    }

    @Override
    public void accept(ActivityLifecycleEvent activityLifecycleEvent) {
        if (activityLifecycleEvent instanceof ActivityLifecycleEvent.ActivityStarted) {
            Activity activity = ((ActivityLifecycleEvent.ActivityStarted) activityLifecycleEvent).getActivity();

            // The message joins the simple class name and the activity's toString, for example
            // "Activity: MainActivity (MainActivity@1a2b3c)" when toString is not overridden.
            breadcrumber.logMessage("Activity: " + activity.getClass().getSimpleName() + " (" + activity + ")");
        }

    }
}
