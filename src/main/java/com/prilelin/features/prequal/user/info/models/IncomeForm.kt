/*
 * Pairs the income text, kept as a String, with its IncomeFrequency.
 */
package com.prilelin.features.prequal.user.info.models

data class IncomeForm(
    val value: String,
    val frequency: IncomeFrequency
)
