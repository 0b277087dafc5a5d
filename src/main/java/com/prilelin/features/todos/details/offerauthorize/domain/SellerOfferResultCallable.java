/*
 * Supplies the shared Successful result when the seller's Completable completes, since that call
 * yields no value to map.
 */
package com.prilelin.features.todos.details.offerauthorize.domain;

import java.util.concurrent.Callable;

final class SellerOfferResultCallable implements Callable<OfferAuthorizerResult> {
    public static final SellerOfferResultCallable INSTANCE = new SellerOfferResultCallable();

    @Override
    public OfferAuthorizerResult call() {
        return OfferAuthorizerResult.Successful.INSTANCE;
    }
}
