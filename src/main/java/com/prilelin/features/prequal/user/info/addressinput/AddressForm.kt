package com.prilelin.features.prequal.user.info.addressinput

import com.prilelin.api.models.State

/**
 * An [AddressForm] wraps a [Inputs] and an [Errors].
 */
data class AddressForm(
        val inputs: Inputs = Inputs(),
        val errors: Errors = Errors()
) {
    /**
     * An [Inputs] represents all the possible inputs for the address fields.
     */
    data class Inputs (
            val addressLine1: String = "",
            val aptSuite: String = "",
            val city: String = "",
            val state: State? = null,
            val zip: String = ""
    )

    /**
     * An [Errors] represents all the address forms possible errors
     */
    data class Errors(
            val addressLine1: Boolean = false,
            val aptSuite: Boolean = false,
            val city: Boolean = false,
            val state: Boolean = false,
            val zip: Boolean = false
    )
}
