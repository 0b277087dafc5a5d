/*
 * Requests the SSN form sends to its use case: submit the typed text, cancel, or load user data.
 */
package com.prilelin.features.prequal.user.ssn.domain

sealed class SsnFormRequest {
    data class SubmitForm(val ssn: String) : SsnFormRequest()
    object Cancel : SsnFormRequest()
    object LoadUserData : SsnFormRequest()
}
