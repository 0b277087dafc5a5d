/*
 * Sealed set of results: the two email responses carry a string, ResendEmailResponse carries
 * nothing, and ErrorResponse wraps a VerifyCoAppEmailException.
 */
package com.prilelin.features.todos.overview.verifycoapp.data

sealed class VerifyCoAppEmailResponse {
    data class GetEmailResponse(val email: String) : VerifyCoAppEmailResponse()

    data class UpdateEmailResponse(val email: String) : VerifyCoAppEmailResponse()
    object ResendEmailResponse : VerifyCoAppEmailResponse()
    data class ErrorResponse(val exception: VerifyCoAppEmailException) : VerifyCoAppEmailResponse()
}
