/*
 * Maps any offer returned by the cash-buyer ACH call to the shared Successful result, ignoring the
 * offer's contents.
 */
package com.prilelin.features.todos.details.offerauthorize.domain;

import com.prilelin.api.models.Offer;

import io.reactivex.functions.Function;

final class CashOfferResultMapper implements Function<Offer, OfferAuthorizerResult> {
    public static final CashOfferResultMapper INSTANCE = new CashOfferResultMapper();

    @Override
    public OfferAuthorizerResult apply(Offer it) {
        return OfferAuthorizerResult.Successful.INSTANCE;
    }
}
