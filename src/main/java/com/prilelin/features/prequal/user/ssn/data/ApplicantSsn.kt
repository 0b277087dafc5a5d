/*
 * Pairs an Ssn value with the applicant type it belongs to.
 */
package com.prilelin.features.prequal.user.ssn.data

import com.prilelin.api.models.ApplicantType
import com.prilelin.ssn.model.Ssn

data class ApplicantSsn(
    val type: ApplicantType,
    val ssn: Ssn
)
