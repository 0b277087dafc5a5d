/*
 * Exposes an ActivityResultBus as an RxJava Observable of results. Subscribing on the main thread
 * attaches a ResultObserver to the bus; it first receives any buffered results and then each new
 * one as onNext. Disposing the subscription detaches the bus. Subscribing off the main thread ends
 * at once with an IllegalStateException naming the thread. Because the bus holds one listener, a
 * second live subscription makes attach throw.
 */
package com.prilelin.util.activityresult;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;
import io.reactivex.disposables.Disposables;

import com.prilelin.common.util.thread.ThreadsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityResultObservable extends Observable<ActivityResult> {

    private final ActivityResultBus activityResults;

    public ActivityResultObservable(ActivityResultBus activityResults) {
        Intrinsics.checkParameterIsNotNull(activityResults, "activityResults");
        this.activityResults = activityResults;
    }

    @Override
    protected void subscribeActual(Observer<? super ActivityResult> observer) {
        Intrinsics.checkParameterIsNotNull(observer, "observer");
        if (!ThreadsKt.isMainThread()) {
            // The Observable contract requires onSubscribe before any terminal event, so an empty
            // disposable is handed over before onError.
            observer.onSubscribe(Disposables.empty());
            final Thread thread = Thread.currentThread();
            Intrinsics.checkExpressionValueIsNotNull(thread, "Thread.currentThread()");
            observer.onError(new IllegalStateException("Expected to be called on main thread, but was " + thread.getName()));
        } else {
            ResultObserver listener = new ResultObserver(activityResults, observer);
            // onSubscribe must come before attach, because attach replays buffered results into
            // onNext immediately and the observer has to hold its disposable first.
            observer.onSubscribe(listener);
            activityResults.attach(listener);
        }
    }

    /**
     * Acts as both the bus listener and the subscriber's disposable. As a MainThreadDisposable,
     * its onDispose runs on the main thread, matching the bus's threading.
     */
    public static final class ResultObserver extends MainThreadDisposable implements Function1<ActivityResult, Unit> {
        private final ActivityResultBus activityResults;
        private final Observer<? super ActivityResult> observer;

        @Override
        public Unit invoke(ActivityResult result) {
            onResult(result);
            return Unit.INSTANCE;
        }

        public ResultObserver(ActivityResultBus activityResults, Observer<? super ActivityResult> observer) {
            Intrinsics.checkParameterIsNotNull(activityResults, "activityResults");
            Intrinsics.checkParameterIsNotNull(observer, "observer");
            this.activityResults = activityResults;
            this.observer = observer;
        }

        public void onResult(ActivityResult result) {
            Intrinsics.checkParameterIsNotNull(result, "result");
            // Results that arrive after disposal are dropped instead of being emitted.
            if (!isDisposed()) {
                this.observer.onNext(result);
            }
        }

        @Override
        protected void onDispose() {
            activityResults.detach();
        }
    }
}
