/*
 * Gson-mapped summary of one transaction with its offers and other party. The JSON key "date"
 * fills the nullable createdAt.
 */
package com.prilelin.api.models

import com.google.gson.annotations.SerializedName
import java.util.Date

data class TransactionSummary(
    val id: Int,
    val type: TransactionType,
    val offers: List<Offer>,
    @SerializedName("date")
    val createdAt: Date?,
    val headline: String,
    val otherParty: MessageUser
)
