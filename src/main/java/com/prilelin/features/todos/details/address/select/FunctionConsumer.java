package com.prilelin.features.todos.details.address.select;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Adapts a Kotlin function to an Rx Consumer.
final class FunctionConsumer
        implements Consumer {

    private final Function1 function;

    FunctionConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        // The function's result goes to Intrinsics.checkExpressionValueIsNotNull and is then dropped, since Consumer.accept
        // returns void.
        Object result = this.function.invoke(value);
        Intrinsics.checkExpressionValueIsNotNull(result, "invoke(...)");
    }
}
