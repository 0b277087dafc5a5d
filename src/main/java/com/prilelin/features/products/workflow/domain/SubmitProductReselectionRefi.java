/*
 * Sends the product option ids chosen for one refinance to RefinanceRepo and returns the outcome
 * as a stream of AsyncResult values. The untyped invoke casts its argument and forwards to the
 * typed one, which maps each returned Refinance to a success and passes the stream through
 * toAsyncResult.
 */
package com.prilelin.features.products.workflow.domain;

import com.prilelin.features.refi.data.RefinanceRepo;
import com.prilelin.mvi.AsyncResult;
import com.prilelin.mvi.AsyncResultsKt;

import io.reactivex.Observable;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SubmitProductReselectionRefi implements Function1 {

    /**
     * Fixed at construction, so every submission from this instance targets the same refinance.
     */
    private final int refiId;
    private final RefinanceRepo refiRepo;

    public SubmitProductReselectionRefi(int refiId, RefinanceRepo refiRepo) {
        Intrinsics.checkParameterIsNotNull(refiRepo, "refiRepo");
        this.refiId = refiId;
        this.refiRepo = refiRepo;
    }

    @Override
    public Object invoke(Object selectedProductOptionIds) {
        // The raw cast means a non-List argument throws ClassCastException here.
        return invoke((List) selectedProductOptionIds);
    }

    public Observable<AsyncResult<Object>> invoke(List<Integer> selectedProductOptionIds) {
        Intrinsics.checkParameterIsNotNull(selectedProductOptionIds, "selectedProductOptionIds");
        // The repo result is turned into an Observable so it can be mapped and wrapped in the same
        // way as the offer path.
        Observable V = this.refiRepo.updateSelectedProducts(this.refiId, selectedProductOptionIds).toObservable().map(RefinanceSuccessMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(V, "refiRepo.updateSelectedP\u2026cResultSuccess<Any>(it) }");
        return AsyncResultsKt.toAsyncResult(V);
    }

}
