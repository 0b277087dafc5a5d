/*
 * Immutable state value with nested dialog and snack bar states, each defaulting to hidden with
 * empty text.
 */
package com.prilelin.features.todos.overview.verifycoapp.data

data class VerifyCoAppEmailViewState(
    val coAppEmail: String = "",
    val dialogState: DialogState = DialogState(),
    val isLoading: Boolean,
    val snackBarState: SnackBarState = SnackBarState()
) {
    data class DialogState(
        val isShowing: Boolean = false,
        val prePopulatedEmail: String = ""
    )

    data class SnackBarState(
        val shouldShow: Boolean = false,
        val message: String = ""
    )
}
