/*
 * Holds one tradeline's loan figures (rate, amounts, balance, payment, term, institution and
 * origination date) as an immutable value.
 */
package com.prilelin.api.models

import java.util.Date

data class GetRefiTradeline(
        val apr: Double,
        val amount: Double,
        val balance: Double,
        val payment: Double,
        val remaining: Int,
        val tradelineIndex: String,
        val term: Int,
        val institution: String,
        val originationDate: Date
)
