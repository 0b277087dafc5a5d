/*
 * Extension helpers for RxJava 2 that move work onto the io scheduler or deliver results on the
 * Android main thread, plus one that adds a Disposable to a CompositeDisposable. The scheduler
 * helpers return a new stream and leave the receiver unchanged, so callers must use the returned
 * value.
 */
package com.prilelin.common.util;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

public final class ReactiveSchedulersKt {

    public static final void addTo(CompositeDisposable compositeDisposable, Disposable disposable) {
        Intrinsics.checkParameterIsNotNull(compositeDisposable, "receiver$0");
        Intrinsics.checkParameterIsNotNull(disposable, "disposable");
        // Once the composite is disposed, add disposes the incoming Disposable at once instead of
        // keeping it.
        compositeDisposable.add(disposable);
    }

    public static final Completable completableSubscribeOnIo(Completable completable) {
        Intrinsics.checkParameterIsNotNull(completable, "receiver$0");
        // subscribeOn moves the subscription, and so the upstream work, to the io pool; where
        // results are delivered still depends on any later observeOn.
        return completable.subscribeOn(Schedulers.io());
    }

    public static final <T> Observable<T> observableSubscribeOnIo(Observable<T> observable) {
        Intrinsics.checkParameterIsNotNull(observable, "receiver$0");
        return observable.subscribeOn(Schedulers.io());
    }

    public static final <T> Observable<T> observableObserveOnMain(Observable<T> observable) {
        Intrinsics.checkParameterIsNotNull(observable, "receiver$0");
        return observable.observeOn(AndroidSchedulers.mainThread());
    }

    public static final Completable completableObserveOnMain(Completable completable) {
        Intrinsics.checkParameterIsNotNull(completable, "receiver$0");
        return completable.observeOn(AndroidSchedulers.mainThread());
    }

    public static final <T> Single<T> singleObserveOnMain(Single<T> single) {
        Intrinsics.checkParameterIsNotNull(single, "receiver$0");
        return single.observeOn(AndroidSchedulers.mainThread());
    }
}
