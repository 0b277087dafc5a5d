package com.prilelin.common.util;

import io.reactivex.Completable;
import io.reactivex.o;
import io.reactivex.x;

import kotlin.jvm.internal.Intrinsics;

/**
 * RxJava 2 helpers; RxSchedulersKt holds the RxJava 1 counterparts.
 */
public final class ReactiveSchedulersKt {

    public static final void addTo(io.reactivex.b.a_2 receiver$0, io.reactivex.b.b_2 disposable) {
        Intrinsics.b(receiver$0, "receiver$0");
        Intrinsics.b(disposable, "disposable");
        receiver$0.a(disposable);
    }

    public static final Completable completableSubscribeOnIo(Completable receiver$0) {
        Intrinsics.b(receiver$0, "receiver$0");
        return receiver$0.b(io.reactivex.i.a_2.b());
    }

    /**
     * subscribeOn sets where subscription work starts; observeOn in observableObserveOnMain moves
     * only what is delivered below it.
     */
    public static final <T> o<T> observableSubscribeOnIo(o<T> receiver$0) {
        Intrinsics.b(receiver$0, "receiver$0");
        return receiver$0.subscribeOn(io.reactivex.i.a_2.b());
    }

    public static final <T> o<T> observableObserveOnMain(o<T> receiver$0) {
        Intrinsics.b(receiver$0, "receiver$0");
        return receiver$0.observeOn(io.reactivex.a.b.a_2.a());
    }

    public static final Completable completableObserveOnMain(Completable receiver$0) {
        Intrinsics.b(receiver$0, "receiver$0");
        return receiver$0.a(io.reactivex.a.b.a_2.a());
    }

    public static final <T> x<T> singleObserveOnMain(x<T> receiver$0) {
        Intrinsics.b(receiver$0, "receiver$0");
        return receiver$0.a(io.reactivex.a.b.a_2.a());
    }
}
