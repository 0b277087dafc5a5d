/*
 * Adapts a Kotlin Function1 to an RxJava Function, so the toString references can be used in map;
 * apply passes its value straight to invoke.
 */
package com.prilelin.features.bankverification.fragments.setupmicrodeposits.ui;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

final class Function1ToFunction implements Function {
    private final Function1 function;

    Function1ToFunction(Function1 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object value) {
        return this.function.invoke(value);
    }
}
