/*
 * Adapts a Kotlin Function1 to an RxJava Function, returning whatever the wrapped function
 * produces for each value.
 */
package com.prilelin.todos.image.source;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

final class FunctionMapper implements Function {
    private final Function1 function;

    FunctionMapper(Function1 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object value) {
        return this.function.invoke(value);
    }
}
