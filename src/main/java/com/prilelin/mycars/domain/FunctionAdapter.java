/*
 * Lets a Kotlin Function1 be passed where RxJava expects a Function by forwarding each apply call
 * to invoke; results and exceptions pass through unchanged.
 */
package com.prilelin.mycars.domain;

import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

// Adapts a Kotlin function to an RxJava Function
 final class FunctionAdapter implements Function {
    private final Function1 function;

    @Override
    public final Object apply(final Object o) {
        return this.function.invoke(o);
    }

    FunctionAdapter(final Function1 function) {
        this.function = function;
    }
}
