/*
 * Request for a financed offer, adding down payment, term and payment to the amount.
 */
package com.prilelin.api.requests.listings

import com.prilelin.api.models.OfferTransactionType

data class CreateFinancedOfferRequest(
    val amount: Double,
    val down: Double,
    val term: Int,
    val payment: Double,
    val exploring: Boolean,
    val blackbox: String) {

    /**
     * Always Finance; as a body property it is left out of equals and copy.
     */
    val transactionType: OfferTransactionType = OfferTransactionType.Finance
}
