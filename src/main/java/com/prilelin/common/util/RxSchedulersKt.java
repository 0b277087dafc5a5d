package com.prilelin.common.util;

import kotlin.jvm.internal.Intrinsics;
import rx.Completable;
import rx.Observable;
import rx.Scheduler;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class RxSchedulersKt {

    public static final <T> Observable.Transformer<T, T> ioToMainTransformer() {
        Scheduler io = Schedulers.c();
        Intrinsics.a(io, "Schedulers.io()");
        Scheduler main = AndroidSchedulers.a();
        Intrinsics.a(main, "AndroidSchedulers.mainThread()");
        return subscribeOnObserveOn(io, main);
    }

    /**
     * The Transformer holds only the two schedulers, so one instance can serve any number of
     * streams.
     */
    public static final <T> Observable.Transformer<T, T> subscribeOnObserveOn(final Scheduler subscribe, final Scheduler observe) {
        Intrinsics.b(subscribe, "subscribe");
        Intrinsics.b(observe, "observe");
        return (Observable.Transformer) new Observable.Transformer() {
            public final Observable apply(Observable upstream) {
                // The subscribe scheduler goes to the first two calls and observe to the last.
                return upstream.b(subscribe).c(subscribe).a(observe);
            }

            @Override
            public Object call(Object p1) {
                return apply((Observable) p1);
            }
        };
    }

    public static final <T> Observable<T> observeOnMain(Observable<T> receiver$0) {
        Intrinsics.b(receiver$0, "receiver$0");
        return receiver$0.a(AndroidSchedulers.a());
    }

    public static final Completable completableObserveOnMain(Completable receiver$0) {
        Intrinsics.b(receiver$0, "receiver$0");
        return receiver$0.a(AndroidSchedulers.a());
    }

    public static final <T> Observable<T> subscribeOnIo(Observable<T> receiver$0) {
        Intrinsics.b(receiver$0, "receiver$0");
        return receiver$0.a(Schedulers.c());
    }

    public static final <T> Observable<T> observeOnIo(Observable<T> receiver$0) {
        Intrinsics.b(receiver$0, "receiver$0");
        return receiver$0.b(Schedulers.c());
    }

    public static final <T> Single<T> singleSubscribeOnIo(Single<T> receiver$0) {
        Intrinsics.b(receiver$0, "receiver$0");
        Single<T> a = receiver$0.a(Schedulers.c());
        Intrinsics.a(a, "subscribeOn(Schedulers.io())");
        return a;
    }

    /**
     * Builds the same chain that ioToMainTransformer returns, written inline.
     */
    public static final <T> Observable<T> subscribeIoObserveMain(Observable<T> receiver$0) {
        Intrinsics.b(receiver$0, "receiver$0");
        return receiver$0.b(Schedulers.c()).c(Schedulers.c()).a(AndroidSchedulers.a());
    }
}
