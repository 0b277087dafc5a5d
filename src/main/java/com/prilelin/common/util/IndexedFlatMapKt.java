package com.prilelin.common.util;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import rx.Observable;
import rx.functions.Func2;

public final class IndexedFlatMapKt {

    public static final <T, R> Observable<R> flatMapIndexed(Observable<T> receiver$0, Function2<? super T, ? super Integer, ? extends Observable<R>> predicate) {
        Intrinsics.b(receiver$0, "receiver$0");
        Intrinsics.b(predicate, "predicate");
        // range supplies the indices 0, 1, 2 and so on, at most Integer.MAX_VALUE of them.
        Observable zipWith = Observable.range(0, Integer.MAX_VALUE);
        Observable zip = receiver$0.a(zipWith, (Func2) new ScalarBiFunctionAdapter(predicate));
        return Observable.a(zip);
    }
}
