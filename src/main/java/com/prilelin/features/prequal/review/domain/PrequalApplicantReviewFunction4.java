/*
 * Bridges a Kotlin four-argument function to RxJava's Function4, the shape used by four-source
 * combining operators. apply forwards the four arguments in the same order.
 */
package com.prilelin.features.prequal.review.domain;

import io.reactivex.functions.Function4;

final class PrequalApplicantReviewFunction4 implements Function4 {
    private final kotlin.jvm.functions.Function4 function;

    PrequalApplicantReviewFunction4(kotlin.jvm.functions.Function4 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object t1, Object t2, Object t3, Object t4) {
        return this.function.invoke(t1, t2, t3, t4);
    }
}
