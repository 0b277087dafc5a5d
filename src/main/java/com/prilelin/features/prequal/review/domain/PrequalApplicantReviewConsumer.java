/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer. accept passes each item through and
 * ignores whatever the function returns.
 */
package com.prilelin.features.prequal.review.domain;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

final class PrequalApplicantReviewConsumer implements Consumer {
    private final Function1 function;

    PrequalApplicantReviewConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object t) {
        this.function.invoke(t);
    }
}
