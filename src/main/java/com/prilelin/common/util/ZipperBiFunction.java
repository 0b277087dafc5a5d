/*
 * Adapts a Kotlin two-argument function to an RxJava 2 BiFunction so zipWithFunction can pass it
 * to Single.zipWith; apply forwards both values to invoke.
 */
package com.prilelin.common.util;

import io.reactivex.functions.BiFunction;

import kotlin.jvm.functions.Function2;

final class ZipperBiFunction implements BiFunction {

    private final Function2 zipperFunction;

    ZipperBiFunction(Function2 zipperFunc) {
        this.zipperFunction = zipperFunc;
    }

    @Override
    public final Object apply(Object t1, Object t2) {
        return this.zipperFunction.invoke(t1, t2);
    }
}
