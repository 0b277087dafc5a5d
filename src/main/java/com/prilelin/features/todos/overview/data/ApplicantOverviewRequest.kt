/*
 * Requests for the applicant overview: load it, or navigate to one applicant type.
 */
package com.prilelin.features.todos.overview.data

import com.prilelin.api.models.ApplicantType

sealed class ApplicantOverviewRequest {
    object Load : ApplicantOverviewRequest()
    data class Navigate(val type: ApplicantType) : ApplicantOverviewRequest()
}
