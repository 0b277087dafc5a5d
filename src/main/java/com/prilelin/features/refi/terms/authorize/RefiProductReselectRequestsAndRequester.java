/*
 * Joins the product-reselect requester and stream through a single PublishRelay. Each request
 * wraps its Product in a new ProductReselectRequest and emits it only to current subscribers of
 * observeProductReselectRequests. Requests made before anyone subscribes are lost.
 */
package com.prilelin.features.refi.terms.authorize;

import com.prilelin.api.models.Product;
import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public final class RefiProductReselectRequestsAndRequester implements RefiProductReselectRequester, RefiProductReselectRequests {
    private final PublishRelay<ProductReselectRequest> relay = PublishRelay.create();

    @Override
    public void requestReselectProduct(Product product) {
        // A null product fails here and never reaches the relay.
        Intrinsics.checkParameterIsNotNull(product, "product");
        this.relay.accept(new ProductReselectRequest(product));
    }

    @Override
    public Observable<ProductReselectRequest> observeProductReselectRequests() {
        return this.relay;
    }
}
