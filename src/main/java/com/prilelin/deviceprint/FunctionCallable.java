/*
 * Adapts a zero-argument Kotlin function to a Callable for Single.fromCallable; any exception
 * thrown by invoke propagates out of call.
 */
package com.prilelin.deviceprint;

import java.util.concurrent.Callable;

final class FunctionCallable implements Callable {
    private final kotlin.jvm.functions.Function0 function;

    FunctionCallable(kotlin.jvm.functions.Function0 function) {
        super();
        this.function = function;
    }

    @Override
    public final Object call() {
        return this.function.invoke();
    }
}
