/*
 * Adapts a Kotlin one-argument function to an RxJava Function, so apply returns exactly what the
 * wrapped function returns for each item.
 */
package com.prilelin.features.prequal.review.domain;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

final class PrequalApplicantReviewFunction implements Function {
    private final Function1 function;

    PrequalApplicantReviewFunction(Function1 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object t) {
        return this.function.invoke(t);
    }
}
