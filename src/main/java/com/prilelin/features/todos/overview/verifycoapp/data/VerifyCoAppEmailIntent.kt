/*
 * Sealed set of intents, so a when over VerifyCoAppEmailIntent can be exhaustive without an else
 * branch; object variants carry no data, and the data classes each carry one string.
 */
package com.prilelin.features.todos.overview.verifycoapp.data

sealed class VerifyCoAppEmailIntent {
    object WrongEmailClicked : VerifyCoAppEmailIntent()
    object DialogDismissed : VerifyCoAppEmailIntent()
    /**
     * Neither UpdateEmailForm nor UpdateEmail checks its string, so any text, including empty, is
     * accepted.
     */
    data class UpdateEmailForm(val emailInput: String) : VerifyCoAppEmailIntent()
    data class UpdateEmail(val email: String) : VerifyCoAppEmailIntent()
    object ResendEmailClicked : VerifyCoAppEmailIntent()
    object ConfirmSnackBarShown : VerifyCoAppEmailIntent()
    object DoneClicked : VerifyCoAppEmailIntent()
}
