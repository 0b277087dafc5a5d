/*
 * Manual bank-account payload with account and routing numbers, a BankAccount type, and an
 * optional verification method.
 */
package com.prilelin.api.requests.bank

import com.prilelin.api.models.BankAccount

data class AddBankAccountRequest(
    val accountNumber: String,
    val routingNumber: String,
    val accountType: BankAccount.Type,
    val bankName: String,
    val verificationMethod: String? = null
)
