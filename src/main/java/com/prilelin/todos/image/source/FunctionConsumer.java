/*
 * Adapts a Kotlin Function1 to an RxJava Consumer: accept invokes the function on each value,
 * discards any non-null result, and throws if the function returns null.
 */
package com.prilelin.todos.image.source;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class FunctionConsumer implements Consumer {
    private final Function1 function;

    FunctionConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        Intrinsics.checkExpressionValueIsNotNull(this.function.invoke(value), "invoke(...)");
    }
}
