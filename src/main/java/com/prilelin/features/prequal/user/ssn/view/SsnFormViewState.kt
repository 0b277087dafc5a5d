/*
 * Screen states for the SSN form: bare Loading, or Content with the input, title and its own
 * loading flag.
 */
package com.prilelin.features.prequal.user.ssn.view

internal sealed class SsnFormViewState {

    data class Content(
        val ssnInput: SsnInput,
        val title: String,
        val isLoading: Boolean
    ) : SsnFormViewState() {

        data class SsnInput(
            val ssn: String,
            val isErrorShowing: Boolean
        )
    }

    object Loading : SsnFormViewState()
}
