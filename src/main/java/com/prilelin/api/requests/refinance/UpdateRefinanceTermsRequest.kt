/*
 * Request body with the chosen refinance term, monthly payment, cash back amount and interest
 * rate.
 */
package com.prilelin.api.requests.refinance

data class UpdateRefinanceTermsRequest(
        val term: Int,
        val monthlyPayment: Float,
        val cashBackAmount: Float,
        val interestRate: Float
)
