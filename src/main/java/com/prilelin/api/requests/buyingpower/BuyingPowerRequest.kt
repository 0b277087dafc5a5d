/*
 * Request payload of optional applicant fields, each null unless given.
 */
package com.prilelin.api.requests.buyingpower

import com.prilelin.api.models.Address

data class BuyingPowerRequest(
    val currentAddressId: Int? = null,

    val statedGrossIncome: Double? = null,

    val addresses: List<Address>? = null,

    val ssn: String? = null
)
