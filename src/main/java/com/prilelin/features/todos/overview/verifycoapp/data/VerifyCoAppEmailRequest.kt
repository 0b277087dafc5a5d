/*
 * Sealed set of requests where only Update carries data, the new email; the other three are
 * singleton objects.
 */
package com.prilelin.features.todos.overview.verifycoapp.data

sealed class VerifyCoAppEmailRequest {
    object GetInitialData : VerifyCoAppEmailRequest()

    data class Update(val newEmail: String) : VerifyCoAppEmailRequest()
    object Resend : VerifyCoAppEmailRequest()
    object Close : VerifyCoAppEmailRequest()
}
