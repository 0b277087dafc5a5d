/*
 * Holds an applicant address and builds the GraphQL AddressInput from it.
 */
package com.prilelin.features.prequal.data.api.models

import com.prilelin.api.models.State
import com.prilelin.graphql.type.AddressInput
import com.prilelin.graphql.type.StateCode

data class ApplicantAddressRequest(
        val line1: String,
        val line2: String?,
        val city: String,
        val state: State,
        val zip: String
) {
    /**
     * line2 may be null, and the State is converted to a StateCode through its abbreviated name.
     */
    fun toAddressInput(): AddressInput = AddressInput.builder()
            .line1(line1)
            .line2(line2)
            .state(StateCode.safeValueOf(state.abbreviatedName))
            .city(city)
            .zip(zip)
            .build()
}
