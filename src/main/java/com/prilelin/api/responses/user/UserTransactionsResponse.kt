/*
 * Holds the non-null list of TransactionSummary values from one response.
 */
package com.prilelin.api.responses.user

import com.prilelin.api.models.TransactionSummary

data class UserTransactionsResponse(
    val transactions: List<TransactionSummary>
)
