/*
 * Maps each AsyncResult emitted by a reselect submit to the ExternalResponse singleton, dropping
 * whatever the result holds; the drivers use it through INSTANCE.
 */
package com.prilelin.features.products.selection.single;

import com.prilelin.mvi.AsyncResult;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class SubmitResultMapper<T, R> implements Function<AsyncResult<? extends Object>, ProductSingleSelectionDrivers.Response.ExternalResponse> {
    public static final SubmitResultMapper INSTANCE = new SubmitResultMapper();

    SubmitResultMapper() {
    }

    public final ProductSingleSelectionDrivers.Response.ExternalResponse apply(AsyncResult<? extends Object> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // The same instance comes back whatever state the result carries, so downstream code
        // cannot tell one submit outcome from another.
        return ProductSingleSelectionDrivers.Response.ExternalResponse.INSTANCE;
    }
}
