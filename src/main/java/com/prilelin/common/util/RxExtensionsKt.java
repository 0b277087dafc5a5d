/*
 * RxJava 1 operator helpers built from stock operators, with Kotlin functions adapted to Func1 and
 * Func2 through FunctionAdapter and IdentityComparator.
 */
package com.prilelin.common.util;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

public final class RxExtensionsKt {

    public static final <T, R> Observable<R> takeFirstSwitchMapRepeat(Observable<T> observable,
            Function1<? super T, ? extends Observable<R>> predicate) {
        Observable<R> result;
        Intrinsics.checkParameterIsNotNull(observable, "receiver$0");
        Intrinsics.checkParameterIsNotNull(predicate, "predicate");
        Observable first = observable.take(1);
        // take(1) completes after one item, so the inner stream from predicate runs until it ends;
        // repeat then resubscribes to take(1), which takes a cold source's first item again or a
        // hot source's next item. An inner stream that never completes stops the repeat.
        result = first.switchMap((Func1) new FunctionAdapter(predicate)).repeat();
        Intrinsics.checkExpressionValueIsNotNull(result, "take(1)\n      .switchMap\u2026redicate)\n      .repeat()");
        return result;
    }

    public static final <T, R> Observable<R> switchMapFlatMap(Observable<T> observable, final Function1<? super T, ? extends Observable<R>> predicate) {
        Observable<R> switched;
        Intrinsics.checkParameterIsNotNull(observable, "receiver$0");
        Intrinsics.checkParameterIsNotNull(predicate, "predicate");
        switched = observable.switchMap(new Func1() {
            @Override
            public Object call(Object item) {
                return mapToSwitch(item);
            }

            final Observable mapToSwitch(Object it) {
                // Flat-mapping a single wrapped item emits the same values as the predicate's
                // stream; switchMap drops the previous inner stream as soon as a new item arrives.
                Observable item = Observable.just(it);
                Function1 predicateOrNull = predicate;
                return item.flatMap(predicateOrNull != null ? new FunctionAdapter(predicate) : null);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(switched, "switchMap { Observable.j\u2026(it).flatMap(predicate) }");
        return switched;
    }

    public static final <T> Observable<T> distinctUntilChangedIdentity(Observable<T> observable) {
        Intrinsics.checkParameterIsNotNull(observable, "receiver$0");
        // Suppresses consecutive repeats only when they are the same reference; an equal but new
        // object passes through.
        return observable.distinctUntilChanged((Func2) IdentityComparator.instance);
    }

    public static final <T, R> Observable<R> filterByType(Observable<T> observable, final Class<R> type) {
        Observable<R> filtered;
        Intrinsics.checkParameterIsNotNull(observable, "receiver$0");
        Intrinsics.checkParameterIsNotNull(type, "type");
        filtered = observable.filter(new Func1() {
            @Override
            public Object call(Object item) {
                return Boolean.valueOf(matchesType(item));
            }

            final boolean matchesType(Object it) {
                return type.isInstance(it);
            }
        }).cast((Class) type);
        Intrinsics.checkExpressionValueIsNotNull(filtered, "filter { type.isInstance(it) }\n      .cast(type)");
        return filtered;
    }
}
