/*
 * Wraps a Kotlin one-argument function as an RxJava 1 Func1, passing each call straight through to
 * invoke.
 */
package com.prilelin.common.util;

import kotlin.jvm.functions.Function1;
import rx.functions.Func1;

final class FunctionAdapter implements Func1 {

    private final Function1 function;

    FunctionAdapter(Function1 function) {
        this.function = function;
    }

    @Override
    public final Object call(Object value) {
        return this.function.invoke(value);
    }
}
