package com.prilelin.repos.mycars;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin Function1 to an RxJava Function so it can be passed to map().
 */
final class FunctionMapper implements Function {
    private final Function1 function;

    FunctionMapper(Function1 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object it) {
        // Returns whatever the function yields. RxJava's map fails the stream if that value is
        // null.
        return this.function.invoke(it);
    }
}
