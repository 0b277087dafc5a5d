/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer so it can be passed where a Consumer
 * is expected. accept forwards each item and discards the function's return value.
 */
package com.prilelin.features.prequal.navigation;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

final class PrequalFlowConsumer implements Consumer {
    private final Function1 function;

    PrequalFlowConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object t) {
        this.function.invoke(t);
    }
}
