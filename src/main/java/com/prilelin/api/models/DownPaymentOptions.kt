/*
 * Holds max and min down amounts, a step, and InterestStep entries.
 */
package com.prilelin.api.models

data class DownPaymentOptions(
    val maxDownAmount: Double,
    val minDownAmount: Double,
    val step: Double,
    val interestSteps: List<InterestStep>
)
