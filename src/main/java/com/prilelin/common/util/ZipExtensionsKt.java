package com.prilelin.common.util;

import io.reactivex.functions.BiFunction;
import io.reactivex.x;
import io.reactivex.z;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ZipExtensionsKt {

    /**
     * The Kotlin zipper is wrapped in ZipperBiFunction because this RxJava 2 call takes a
     * BiFunction.
     */
    public static final <T, U, R> x<R> zipWithFunction(x<T> receiver$0, z<U> other, Function2<? super T, ? super U, ? extends R> zipperFunc) {
        Intrinsics.b(receiver$0, "receiver$0");
        Intrinsics.b(other, "other");
        Intrinsics.b(zipperFunc, "zipperFunc");
        x zipped = receiver$0.a(other, (BiFunction) new ZipperBiFunction(zipperFunc));
        Intrinsics.a(zipped, "zipWith(other, BiFunction(zipperFunc))");
        return zipped;
    }
}
