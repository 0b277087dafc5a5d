/*
 * Adapts a one-argument function to an RxJava Consumer: each accepted item is passed to the
 * function, and its result is checked for non-null and then dropped.
 */
package com.prilelin.features.prequal.intro.domain;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class RequestConsumer implements Consumer {
    private final Function1 function;

    public final void accept(Object value) {
        Intrinsics.checkExpressionValueIsNotNull(this.function.invoke(value), "invoke(...)");
    }

    RequestConsumer(Function1 function) {
        this.function = function;
    }
}
