/*
 * Turns the buying power returned by the loan agreement call into a result: Successful when the
 * approval check passes, otherwise the Rejected failure, so a declined loan arrives as a value and
 * not as an error.
 */
package com.prilelin.features.todos.details.offerauthorize.domain;

import com.prilelin.api.models.BuyingPower;
import com.prilelin.util.BuyingPowerUtilsKt;

import io.reactivex.functions.Function;

final class FinancedOfferResultMapper implements Function<BuyingPower, OfferAuthorizerResult> {
    public static final FinancedOfferResultMapper INSTANCE = new FinancedOfferResultMapper();

    @Override
    public OfferAuthorizerResult apply(BuyingPower it) {
        return BuyingPowerUtilsKt.isApproved(it) ? OfferAuthorizerResult.Successful.INSTANCE
                : OfferAuthorizerResult.Failure.Rejected.INSTANCE;
    }
}
