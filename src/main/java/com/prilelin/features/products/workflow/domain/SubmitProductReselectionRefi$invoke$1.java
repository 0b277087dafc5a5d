package com.prilelin.features.products.workflow.domain;

import com.prilelin.api.models.Refinance;
import com.prilelin.mvi.AsyncResult;
import com.prilelin.mvi.AsyncResultFactoryKt;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless mapper, so one shared INSTANCE serves every call.
 */
final class SubmitProductReselectionRefi$invoke$1<T, R> implements Function<Refinance, AsyncResult<? extends Object>> {
    public static final SubmitProductReselectionRefi$invoke$1 INSTANCE = new SubmitProductReselectionRefi$invoke$1();

    SubmitProductReselectionRefi$invoke$1() {
    }

    @Override
    public final AsyncResult<Object> apply(Refinance it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return AsyncResultFactoryKt.success(it);
    }
}
