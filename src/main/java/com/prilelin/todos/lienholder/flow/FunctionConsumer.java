/*
 * Holds a Kotlin function and calls it for every item an Rx stream delivers, discarding the
 * function's return value.
 */
package com.prilelin.todos.lienholder.flow;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/** Adapts a Kotlin function to an Rx consumer. */
final class FunctionConsumer implements Consumer {
    private final Function1 function;

    FunctionConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object o) {
        this.function.invoke(o);
    }
}
