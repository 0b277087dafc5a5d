/*
 * Mutable address record linked to its applicant by applicantId; id stays null until one is
 * assigned.
 */
package com.prilelin.features.prequal.data.sql.models

import com.prilelin.api.models.State

data class AddressEntity(
        var id: Int? = null,
        var addressLine1: String,
        var addressLine2: String?,
        var city: String,
        var state: State,
        var zip: String,
        var applicantId: Int)
