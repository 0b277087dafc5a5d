/*
 * Wraps a Kotlin one-argument function so it can be passed where RxJava expects its own Function
 * type, forwarding each call unchanged.
 */
package com.prilelin.features.todos.details.offerauthorize.domain;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

final class FunctionAdapter<T, R> implements Function<T, R> {
    private final Function1<T, R> function;

    FunctionAdapter(Function1<T, R> function) {
        this.function = function;
    }

    @Override
    public R apply(T it) {
        return function.invoke(it);
    }
}
