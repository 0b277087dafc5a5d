/*
 * Adapts a Kotlin one-argument function to an RxJava Action1: call passes its value to invoke and
 * drops the returned value.
 */
package com.prilelin.blinkersnap.activity;

import kotlin.jvm.functions.Function1;

import rx.functions.Action1;

final class FunctionAction implements Action1 {

    private final Function1 function;

    @Override
    public final void call(Object value) {
        this.function.invoke(value);
    }

    FunctionAction(Function1 function) {
        this.function = function;
    }
}
