/*
 * Wraps each Offer emitted by an RxJava stream as a successful AsyncResult; a single shared
 * INSTANCE is used as the map function.
 */
package com.prilelin.features.products.workflow.domain;

import com.prilelin.api.models.Offer;
import com.prilelin.mvi.AsyncResult;
import com.prilelin.mvi.AsyncResultFactoryKt;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class OfferSuccessMapper<T, R> implements Function<Offer, AsyncResult<? extends Object>> {
    public static final OfferSuccessMapper INSTANCE = new OfferSuccessMapper();

    OfferSuccessMapper() {
    }

    @Override
    public final AsyncResult<Object> apply(Offer it) {
        // A null Offer throws here; no other input produces a failure result.
        Intrinsics.checkParameterIsNotNull(it, "it");
        return AsyncResultFactoryKt.success(it);
    }
}
