/*
 * RxJava Consumer that hands each emitted value to a Kotlin one-argument function and checks that
 * the function's result is not null.
 */
package com.prilelin.mvi;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class ResultConsumer implements Consumer {
    private final Function1 callback;

    ResultConsumer(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object value) {
        Object emitted = value;
        Object callbackResult = this.callback.invoke(emitted);
        Intrinsics.checkExpressionValueIsNotNull(callbackResult, "invoke(...)");
    }
}
