/*
 * Raw BiFunction singleton that joins two values into a Kotlin Pair in argument order; for
 * example, (3, "a") gives Pair(3, "a"). The casts are unchecked.
 */
package com.prilelin.util.events;

import io.reactivex.functions.BiFunction;

import kotlin.Pair;

final class PairCombiner<T1, T2, R> implements BiFunction {
    public static final PairCombiner INSTANCE = new PairCombiner<>();

    @Override
    public Object apply(Object first, Object second) {
        return this.combine((T1) first, (T2) second);
    }

    public final Pair<T1, T2> combine(T1 t1, T2 t2) {
        return new Pair<>(t1, t2);
    }
}
