/*
 * Bridges Application activity callbacks into an RxJava Observable. Each subscription creates its
 * own ActivityLifecycleObserver, hands it to the subscriber as the Disposable and registers it on
 * the application. Each callback then wraps its arguments in the matching ActivityLifecycleEvent
 * and forwards it while the subscription is live. Disposing unregisters the callbacks, and the
 * stream never completes or errors on its own.
 */
package com.prilelin.android.fragment;

import android.app.Activity;
import android.app.Application;
import android.app.Application.ActivityLifecycleCallbacks;
import android.os.Bundle;

import com.prilelin.android.fragment.ActivityLifecycleEvent.ActivityCreated;
import com.prilelin.android.fragment.ActivityLifecycleEvent.ActivityDestroyed;
import com.prilelin.android.fragment.ActivityLifecycleEvent.ActivityPaused;
import com.prilelin.android.fragment.ActivityLifecycleEvent.ActivityResumed;
import com.prilelin.android.fragment.ActivityLifecycleEvent.ActivitySaveInstanceState;
import com.prilelin.android.fragment.ActivityLifecycleEvent.ActivityStarted;
import com.prilelin.android.fragment.ActivityLifecycleEvent.ActivityStopped;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

final class ActivityLifecycleObservable extends Observable<ActivityLifecycleEvent> {
    /**
     * Kept so each subscription can register with it and later unregister from it.
     */
    private final Application application;

    public ActivityLifecycleObservable(Application application) {
        super();
        Intrinsics.checkParameterIsNotNull(application, "application");
        this.application = application;
    }

    @Override
    protected void subscribeActual(Observer<? super ActivityLifecycleEvent> observer) {
        Intrinsics.checkParameterIsNotNull(observer, "observer");
        ActivityLifecycleObserver lifecycleObserver;
        // The same object serves as both the Disposable and the lifecycle callbacks.
        ActivityLifecycleObserver callbacks = lifecycleObserver = new ActivityLifecycleObserver(application, observer);
        // onSubscribe comes before registration, so the subscriber holds its Disposable before any
        // lifecycle event can reach onNext.
        observer.onSubscribe(lifecycleObserver);
        application.registerActivityLifecycleCallbacks(callbacks);
    }

    /**
     * MainThreadDisposable runs onDispose on the main thread, posting it there if dispose is
     * called from another thread, and that is the thread the application calls these callbacks on.
     */
    private static final class ActivityLifecycleObserver extends MainThreadDisposable implements ActivityLifecycleCallbacks {
        private final Application application;
        /**
         * Downstream receiver; the callbacks call only its onNext.
         */
        private final Observer<? super ActivityLifecycleEvent> observer;

        public ActivityLifecycleObserver(Application application, Observer<? super ActivityLifecycleEvent> observer) {
            super();
            Intrinsics.checkParameterIsNotNull(application, "application");
            Intrinsics.checkParameterIsNotNull(observer, "observer");
            this.application = application;
            this.observer = observer;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            // A callback that arrives after disposal but before unregistration takes effect is
            // dropped here and never reaches the observer.
            if (!isDisposed()) {
                // The bundle may be null for a fresh creation and is passed through unchanged.
                observer.onNext(new ActivityCreated(activity, bundle));
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            if (!isDisposed()) {
                observer.onNext(new ActivityStarted(activity));
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            if (!isDisposed()) {
                observer.onNext(new ActivityResumed(activity));
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            if (!isDisposed()) {
                observer.onNext(new ActivityPaused(activity));
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            if (!isDisposed()) {
                observer.onNext(new ActivityStopped(activity));
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            if (!isDisposed()) {
                // The bundle here is the one the activity is saving its state into.
                observer.onNext(new ActivitySaveInstanceState(activity, bundle));
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            if (!isDisposed()) {
                observer.onNext(new ActivityDestroyed(activity));
            }
        }

        @Override
        protected void onDispose() {
            // Unregisters this exact instance, the one added in subscribeActual, so other
            // subscriptions keep their own callbacks.
            application.unregisterActivityLifecycleCallbacks(this);
        }
    }
}
