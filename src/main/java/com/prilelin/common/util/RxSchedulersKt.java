/*
 * RxJava 1 helpers that place subscription, unsubscription and delivery on chosen schedulers,
 * either as reusable Transformers for compose or as direct wrappers around one stream.
 */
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
        Scheduler io = Schedulers.io();
        Intrinsics.checkExpressionValueIsNotNull(io, "Schedulers.io()");
        Scheduler main = AndroidSchedulers.mainThread();
        Intrinsics.checkExpressionValueIsNotNull(main, "AndroidSchedulers.mainThread()");
        // Same scheduling as subscribeIoObserveMain below, but packaged as a Transformer for use
        // with compose.
        return subscribeOnObserveOn(io, main);
    }

    public static final <T> Observable.Transformer<T, T> subscribeOnObserveOn(final Scheduler subscribe, final Scheduler observe) {
        Intrinsics.checkParameterIsNotNull(subscribe, "subscribe");
        Intrinsics.checkParameterIsNotNull(observe, "observe");
        return (Observable.Transformer) new Observable.Transformer() {
            public final Observable apply(Observable upstream) {
                // unsubscribeOn runs the unsubscribe on the subscribe scheduler too, so upstream
                // teardown does not run on the thread that unsubscribes.
                return upstream.subscribeOn(subscribe).unsubscribeOn(subscribe).observeOn(observe);
            }

            @Override
            public Object call(Object upstream) {
                return apply((Observable) upstream);
            }
        };
    }

    public static final <T> Observable<T> observeOnMain(Observable<T> observable) {
        Intrinsics.checkParameterIsNotNull(observable, "receiver$0");
        return observable.observeOn(AndroidSchedulers.mainThread());
    }

    public static final Completable completableObserveOnMain(Completable completable) {
        Intrinsics.checkParameterIsNotNull(completable, "receiver$0");
        return completable.observeOn(AndroidSchedulers.mainThread());
    }

    public static final <T> Observable<T> subscribeOnIo(Observable<T> observable) {
        Intrinsics.checkParameterIsNotNull(observable, "receiver$0");
        return observable.subscribeOn(Schedulers.io());
    }

    public static final <T> Observable<T> observeOnIo(Observable<T> observable) {
        Intrinsics.checkParameterIsNotNull(observable, "receiver$0");
        // observeOn moves only downstream delivery to io; where upstream runs is unchanged.
        return observable.observeOn(Schedulers.io());
    }

    public static final <T> Single<T> singleSubscribeOnIo(Single<T> single) {
        Intrinsics.checkParameterIsNotNull(single, "receiver$0");
        Single<T> a = single.subscribeOn(Schedulers.io());
        Intrinsics.checkExpressionValueIsNotNull(a, "subscribeOn(Schedulers.io())");
        return a;
    }

    public static final <T> Observable<T> subscribeIoObserveMain(Observable<T> observable) {
        Intrinsics.checkParameterIsNotNull(observable, "receiver$0");
        // observeOn comes last, so delivery and any operators the caller adds after this call run
        // on the main thread.
        return observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
