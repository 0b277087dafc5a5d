/*
 * Wraps each Refinance emitted by an RxJava stream as a successful AsyncResult; a single shared
 * INSTANCE is used as the map function.
 */
package com.prilelin.features.products.workflow.domain;

import com.prilelin.api.models.Refinance;
import com.prilelin.mvi.AsyncResult;
import com.prilelin.mvi.AsyncResultFactoryKt;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class RefinanceSuccessMapper<T, R> implements Function<Refinance, AsyncResult<? extends Object>> {
    public static final RefinanceSuccessMapper INSTANCE = new RefinanceSuccessMapper();

    RefinanceSuccessMapper() {
    }

    @Override
    public final AsyncResult<Object> apply(Refinance it) {
        // A null Refinance throws here; no other input produces a failure result.
        Intrinsics.checkParameterIsNotNull(it, "it");
        return AsyncResultFactoryKt.success(it);
    }
}
