/*
 * Adapts a one-argument function to the RxJava Consumer interface, so a relay's accept can be
 * passed to subscribe() as a callback.
 */
package com.prilelin.features.todos.overview.domain;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class Function1Consumer implements Consumer {
    private final Function1 function;

    Function1Consumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        // The invoke result must be non-null; the relay-accept functions here always return
        // Unit.INSTANCE.
        Intrinsics.checkExpressionValueIsNotNull(this.function.invoke(value), "invoke(...)");
    }
}
