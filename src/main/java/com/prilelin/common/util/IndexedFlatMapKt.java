/*
 * Flat-maps an Observable while giving the mapping function each item's zero-based position; all
 * inner Observables are merged, so their outputs may interleave.
 */
package com.prilelin.common.util;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import rx.Observable;
import rx.functions.Func2;

public final class IndexedFlatMapKt {

    public static final <T, R> Observable<R> flatMapIndexed(Observable<T> observable, Function2<? super T, ? super Integer, ? extends Observable<R>> predicate) {
        Intrinsics.checkParameterIsNotNull(observable, "receiver$0");
        Intrinsics.checkParameterIsNotNull(predicate, "predicate");
        Observable indices = Observable.range(0, Integer.MAX_VALUE);
        // zipWith pairs the nth item with index n, so the first item maps with 0, the second with
        // 1.
        Observable innerObservables = observable.zipWith(indices, (Func2) new ScalarBiFunctionAdapter(predicate));
        return Observable.merge(innerObservables);
    }
}
