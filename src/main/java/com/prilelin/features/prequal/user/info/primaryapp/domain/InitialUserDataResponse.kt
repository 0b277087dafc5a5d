/*
 * Pairs prefilled applicant form data with a flag saying whether it is editable.
 */
package com.prilelin.features.prequal.user.info.primaryapp.domain

data class InitialUserDataResponse(
    val primaryUserForm: PrimaryApplicantForm,
    val isUserEditable: Boolean
)
