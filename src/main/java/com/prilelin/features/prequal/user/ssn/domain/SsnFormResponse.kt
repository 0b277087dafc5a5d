/*
 * Results the SSN form receives from its use case: a validation outcome whose error side is a set
 * of SsnFormValidationError, or the applicant's name with an optional stored Ssn.
 */
package com.prilelin.features.prequal.user.ssn.domain

import com.prilelin.features.prequal.user.ssn.domain.models.SsnFormValidationError
import com.prilelin.mvi.base.Response
import com.prilelin.ssn.model.Ssn

sealed class SsnFormResponse {
    data class Validation(val response: Response<Ssn, Set<SsnFormValidationError>>) : SsnFormResponse()
    data class UserData(val applicantName: String, val ssn: Ssn?) : SsnFormResponse()
}
