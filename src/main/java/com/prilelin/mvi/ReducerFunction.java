/*
 * Adapts a Kotlin two-argument function into the RxJava BiFunction that scan needs, returning its
 * result as the next state.
 */
package com.prilelin.mvi;

import io.reactivex.functions.BiFunction;
import kotlin.jvm.functions.Function2;

final class ReducerFunction implements BiFunction {
    private final Function2 function;

    ReducerFunction(Function2 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object p1, Object p2) {
        return this.function.invoke(p1, p2);
    }
}
