/*
 * Defines the contract for setting up microdeposit bank verification: looking up a bank by routing
 * number, submitting account details, exiting and firing an analytics event. Lookups and
 * submissions return AsyncResult streams.
 */
package com.prilelin.features.bankverification.fragments.setupmicrodeposits.domain

import com.prilelin.api.models.Bank
import com.prilelin.api.models.BankAccount
import com.prilelin.mvi.AsyncResult
import io.reactivex.Observable

interface SetupMicrodepositsManager {
    fun getBankFromRoutingNumber(routingNumber: String): Observable<AsyncResult<Bank>>

    /**
     * The confirmation routing number comes last, after accountType, not next to routingNumber.
     */
    fun submitMicrodeposits(accountNumber: String, accountNumberConfirmation: String, routingNumber: String,
                            accountType: BankAccount.Type, routingNumberConfirmation: String): Observable<AsyncResult<MicrodepositsResponse>>

    fun exit()

    fun fireAnalyticsMicrodepositsAddedBank()

    sealed class MicrodepositsResponse {
        object Success: MicrodepositsResponse()
        // Every flag defaults to false and is a var, so several problems can be set on one
        // Failure.
        data class Failure(var accountNotComplete: Boolean = false,
                           var accountConfirmationNotComplete: Boolean = false,
                           var routingNotComplete: Boolean = false,
                           var routingNotValid: Boolean = false,
                           var accountNumbersDontMatch: Boolean = false): MicrodepositsResponse()
    }
}
