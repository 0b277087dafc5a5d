/*
 * Adapts a Kotlin Function1 into an RxJava Consumer, so a function reference can be passed to
 * subscribe; each received value is handed to that function.
 */
package com.prilelin.features.inbox2.domain;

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
        // The function's result is discarded after a non-null check, and a null result makes the
        // check throw instead of completing.
        Intrinsics.checkExpressionValueIsNotNull(function.invoke(value), "invoke(...)");
    }
}
