/*
 * Turns fragment lifecycle activity inside FragmentActivity instances into an RxJava Observable.
 * Each subscription registers an activity-level callbacks object on the application. When a
 * FragmentActivity is created, that object attaches one FragmentLifecycleForwarder to the
 * activity's support FragmentManager and remembers the activity. It detaches the forwarder when
 * the activity is destroyed. Disposing unregisters the application callbacks and detaches the
 * forwarder from every activity still remembered.
 */
package com.prilelin.android.fragment;

import android.app.Activity;
import android.app.Application;
import android.app.Application.ActivityLifecycleCallbacks;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager.FragmentLifecycleCallbacks;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

final class FragmentLifecycleObservable extends Observable<FragmentLifecycleEvent> {
    private final Application application;

    public FragmentLifecycleObservable(Application application) {
        super();
        Intrinsics.checkParameterIsNotNull(application, "application");
        this.application = application;
    }

    @Override
    protected void subscribeActual(Observer<? super FragmentLifecycleEvent> observer) {
        Intrinsics.checkParameterIsNotNull(observer, "observer");
        FragmentLifecycleObserver lifecycleObserver;
        // The observer goes on to the forwarder, and this callbacks object is also the
        // subscriber's Disposable.
        FragmentLifecycleObserver callbacks = lifecycleObserver = new FragmentLifecycleObserver(application, observer);
        observer.onSubscribe(lifecycleObserver);
        application.registerActivityLifecycleCallbacks(callbacks);
    }

    private static final class FragmentLifecycleObserver extends MainThreadDisposable implements ActivityLifecycleCallbacks {
        private final Application application;
        /**
         * One forwarder per subscription, wrapping the subscriber and shared by all hooked
         * activities.
         */
        private final FragmentLifecycleForwarder fragmentCallbacks;
        /**
         * Activities whose FragmentManager currently holds fragmentCallbacks; only lifecycle
         * callbacks and onDispose touch it, and all of them run on the main thread.
         */
        private final List<FragmentActivity> hookedActivities = new ArrayList<>();

        public FragmentLifecycleObserver(Application application, Observer<? super FragmentLifecycleEvent> observer) {
            super();
            Intrinsics.checkParameterIsNotNull(application, "application");
            Intrinsics.checkParameterIsNotNull(observer, "observer");
            this.application = application;
            this.fragmentCallbacks = new FragmentLifecycleForwarder(observer);
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            // Only activities created after subscribing are hooked, so plain Activity instances
            // and activities already running are skipped; the true flag also covers fragments
            // nested inside other fragments.
            if ((activity instanceof FragmentActivity) && !isDisposed()) {
                ((FragmentActivity) activity).getSupportFragmentManager()
                        .registerFragmentLifecycleCallbacks(fragmentCallbacks, true);
                hookedActivities.add((FragmentActivity) activity);
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            // Runs whether or not this activity was hooked; removing an activity that is not in
            // the list leaves the list unchanged.
            if (activity instanceof FragmentActivity) {
                ((FragmentActivity) activity).getSupportFragmentManager()
                        .unregisterFragmentLifecycleCallbacks(fragmentCallbacks);
                hookedActivities.remove(activity);
            }
        }

        @Override
        protected void onDispose() {
            application.unregisterActivityLifecycleCallbacks(this);
            // Detaches the forwarder from each activity still held, then clears the list so no
            // Activity stays referenced.
            for (FragmentActivity hooked : hookedActivities) {
                hooked.getSupportFragmentManager()
                        .unregisterFragmentLifecycleCallbacks(fragmentCallbacks);
            }
            hookedActivities.clear();
        }

        @Override
        public void onActivityPaused(Activity activity) {
            // The remaining activity callbacks are required by the interface but only null-check
            // their argument.
            Intrinsics.checkParameterIsNotNull(activity, "activity");
        }

        @Override
        public void onActivityResumed(Activity activity) {
            Intrinsics.checkParameterIsNotNull(activity, "activity");
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            Intrinsics.checkParameterIsNotNull(activity, "activity");
        }

        @Override
        public void onActivityStarted(Activity activity) {
            Intrinsics.checkParameterIsNotNull(activity, "activity");
        }

        @Override
        public void onActivityStopped(Activity activity) {
            Intrinsics.checkParameterIsNotNull(activity, "activity");
        }
    }
}
