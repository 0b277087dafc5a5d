/*
 * Requests routed by CoAppSignLoanAgreementUseCase: dial support, create the loan agreement
 * envelope, or navigate with a command.
 */
package com.prilelin.features.todos.overview.data

sealed class CoAppSignLoanRequest {
    object DialSupport : CoAppSignLoanRequest()
    object CreateLoanAgreementEnvelope : CoAppSignLoanRequest()
    data class Navigation(val command: CoAppSignLoanNavigationCommand) : CoAppSignLoanRequest()
}
