/*
 * Pairs a down-amount threshold with an APR value.
 */
package com.prilelin.api.models

data class InterestStep(
        val downAmountThreshold: Double,
        val apr: Double
)
