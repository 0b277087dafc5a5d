/*
 * Wraps a one-argument Kotlin function as an rx Func1; call forwards its input to invoke and
 * returns the result unchanged.
 */
package com.prilelin.base.viewmodel.version2;

import rx.functions.Func1;

/**
 * Adapts a Kotlin function to an rx function.
 */
final class RxFunctionAdapter implements Func1 {
    private final kotlin.jvm.functions.Function1 function;

    RxFunctionAdapter(kotlin.jvm.functions.Function1 function) {
        super();
        this.function = function;
    }

    @Override
    public final Object call(Object input) {
        return this.function.invoke(input);
    }
}
