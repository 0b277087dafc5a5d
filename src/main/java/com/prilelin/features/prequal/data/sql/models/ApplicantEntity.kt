/*
 * Mutable applicant record tying an ApplicantType to a prequal through prequalId.
 */
package com.prilelin.features.prequal.data.sql.models

import com.prilelin.api.models.ApplicantType

data class ApplicantEntity(
        var id: Int? = null,
        var applicantType: ApplicantType,
        var prequalId: String)
