/*
 * Zips two RxJava 2 Singles with a Kotlin function, adapting it through ZipperBiFunction.
 */
package com.prilelin.common.util;

import io.reactivex.functions.BiFunction;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ZipExtensionsKt {

    public static final <T, U, R> Single<R> zipWithFunction(Single<T> single, SingleSource<U> other, Function2<? super T, ? super U, ? extends R> zipperFunc) {
        Intrinsics.checkParameterIsNotNull(single, "receiver$0");
        Intrinsics.checkParameterIsNotNull(other, "other");
        Intrinsics.checkParameterIsNotNull(zipperFunc, "zipperFunc");
        // The result succeeds once both sources succeed, with zipperFunc applied to the pair; an
        // error from either source fails it and cancels the other.
        Single zipped = single.zipWith(other, (BiFunction) new ZipperBiFunction(zipperFunc));
        Intrinsics.checkExpressionValueIsNotNull(zipped, "zipWith(other, BiFunction(zipperFunc))");
        return zipped;
    }
}
