/*
 * Models offer ranges: either one cash range, or separate cash and finance ranges, each kind with
 * its own step.
 */
package com.prilelin.api.models

sealed class OfferOptions {

    data class Cash(
            val maxOffer: Double,
            val minOffer: Double,
            val step: Double
    ) : OfferOptions()

    data class CashAndFinance(
            val maxCashOffer: Double,
            val minCashOffer: Double,
            val maxFinanceOffer: Double,
            val minFinanceOffer: Double,
            val step: Double
    ) : OfferOptions()
}
