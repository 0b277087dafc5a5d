/*
 * Wraps a Kotlin two-argument function as an RxJava 1 Func2, forwarding both arguments to invoke;
 * flatMapIndexed uses it to pair items with indices.
 */
package com.prilelin.common.util;

import kotlin.jvm.functions.Function2;
import rx.functions.Func2;

final class ScalarBiFunctionAdapter implements Func2 {

    private final Function2 function;

    ScalarBiFunctionAdapter(Function2 function) {
        this.function = function;
    }

    @Override
    public final Object call(Object lhs, Object rhs) {
        return this.function.invoke(lhs, rhs);
    }
}
