/*
 * Groups an offer amount and down amount with a list of payment options.
 */
package com.prilelin.api.models

data class MonthlyPaymentOptions(
    val offerAmount: Double,
    val downAmount: Double,
    val paymentOptions: List<PaymentOption>
)
