/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer so that function references can be
 * passed to subscribe.
 */
package com.prilelin.mvi.driver;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class FunctionConsumer<T> implements Consumer<T> {
    private final Function1<T, ?> function;

    @Override
    public final void accept(T value) {
        Object result = this.function.invoke(value);
        // A null return throws here, so the function must return a value such as Unit.
        Intrinsics.checkExpressionValueIsNotNull(result, "invoke(...)");
    }

    FunctionConsumer(Function1 function) {
        this.function = function;
    }
}
