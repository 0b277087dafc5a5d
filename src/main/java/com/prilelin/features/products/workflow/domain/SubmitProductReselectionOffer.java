/*
 * Sends the product option ids chosen for one offer to OfferManager and returns the outcome as a
 * stream of AsyncResult values. The untyped invoke casts its argument and forwards to the typed
 * one. The typed invoke turns the manager's observable into an RxJava 2 one, maps each Offer to a
 * success, and passes the stream through toAsyncResult.
 */
package com.prilelin.features.products.workflow.domain;

import com.prilelin.domain.managers.offer.OfferManager;
import com.prilelin.mvi.AsyncResult;
import com.prilelin.mvi.AsyncResultsKt;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.Observable;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SubmitProductReselectionOffer implements Function1 {
    /**
     * Fixed at construction, so every submission from this instance updates the same offer.
     */
    private final int offerId;
    private final OfferManager offerManager;

    public SubmitProductReselectionOffer(int offerId, OfferManager offerManager) {
        Intrinsics.checkParameterIsNotNull(offerManager, "offerManager");
        this.offerId = offerId;
        this.offerManager = offerManager;
    }

    @Override
    public Object invoke(Object selectedProductOptionIds) {
        // The raw cast means a non-List argument throws ClassCastException here.
        return invoke((List) selectedProductOptionIds);
    }

    public Observable<AsyncResult<Object>> invoke(List<Integer> selectedProductOptionIds) {
        Intrinsics.checkParameterIsNotNull(selectedProductOptionIds, "selectedProductOptionIds");
        // RxJavaInterop converts the manager's RxJava 1 observable so the RxJava 2 map and
        // toAsyncResult can be applied.
        Observable V = RxJavaInterop.toV2Observable(this.offerManager.updateSelectedProductOptionIdsObservable(this.offerId, selectedProductOptionIds)).map(OfferSuccessMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(V, "RxJavaInterop.toV2Observ\u2026cResultSuccess<Any>(it) }");
        return AsyncResultsKt.toAsyncResult(V);
    }
}
