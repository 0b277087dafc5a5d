/*
 * Gives typed access to the shared PairCombiner, so callers can pass a BiFunction that joins two
 * values into a Kotlin Pair without casting.
 */
package com.prilelin.util.events;

import io.reactivex.functions.BiFunction;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TupleOperators {
    public static final TupleOperators.Companion Companion = new TupleOperators.Companion(null);

    public static final class Companion {
        /**
         * Returns the same raw singleton on every call, with an unchecked cast to the requested
         * types.
         */
        public final <T1, T2> BiFunction<T1, T2, Pair<T1, T2>> getCombiner() {
            return (BiFunction) PairCombiner.INSTANCE;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
