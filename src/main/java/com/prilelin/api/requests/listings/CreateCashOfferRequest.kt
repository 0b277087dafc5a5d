/*
 * Request for a cash offer on a listing.
 */
package com.prilelin.api.requests.listings

import com.prilelin.api.models.OfferTransactionType

data class CreateCashOfferRequest(
    val amount: Double,
    val exploring: Boolean,
    val blackbox: String) {

    /**
     * Set in the body, so callers cannot change it and it stays out of equals and copy.
     */
    val transactionType: OfferTransactionType = OfferTransactionType.Cash
}
