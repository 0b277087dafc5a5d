package com.prilelin.common.util;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

/**
 * RxJava 2 helpers; RxSchedulersKt holds the RxJava 1 counterparts.
 */
public final class ReactiveSchedulersKt {

    public static final void addTo(CompositeDisposable receiver$0, Disposable disposable) {
        Intrinsics.checkParameterIsNotNull(receiver$0, "receiver$0");
        Intrinsics.checkParameterIsNotNull(disposable, "disposable");
        receiver$0.add(disposable);
    }

    public static final Completable completableSubscribeOnIo(Completable receiver$0) {
        Intrinsics.checkParameterIsNotNull(receiver$0, "receiver$0");
        return receiver$0.subscribeOn(Schedulers.io());
    }

    /**
     * subscribeOn sets where subscription work starts; observeOn in observableObserveOnMain moves
     * only what is delivered below it.
     */
    public static final <T> Observable<T> observableSubscribeOnIo(Observable<T> receiver$0) {
        Intrinsics.checkParameterIsNotNull(receiver$0, "receiver$0");
        return receiver$0.subscribeOn(Schedulers.io());
    }

    public static final <T> Observable<T> observableObserveOnMain(Observable<T> receiver$0) {
        Intrinsics.checkParameterIsNotNull(receiver$0, "receiver$0");
        return receiver$0.observeOn(AndroidSchedulers.mainThread());
    }

    public static final Completable completableObserveOnMain(Completable receiver$0) {
        Intrinsics.checkParameterIsNotNull(receiver$0, "receiver$0");
        return receiver$0.observeOn(AndroidSchedulers.mainThread());
    }

    public static final <T> Single<T> singleObserveOnMain(Single<T> receiver$0) {
        Intrinsics.checkParameterIsNotNull(receiver$0, "receiver$0");
        return receiver$0.observeOn(AndroidSchedulers.mainThread());
    }
}
