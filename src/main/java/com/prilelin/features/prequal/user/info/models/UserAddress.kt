package com.prilelin.features.prequal.user.info.models

import com.prilelin.api.models.State
import com.prilelin.common.format.AddressValidator

data class UserAddress(
    val addressLine1: String,
    val addressLine2: String?,
    val city: String,
    val state: State,
    val zip: String
) {
    /**
     * Checks run in this order, and state gets no check here.
     */
    init {
        require(AddressValidator.INSTANCE.isAddressLine1Valid(addressLine1))
        require(AddressValidator.INSTANCE.isAddressLine2Valid(addressLine2))
        require(AddressValidator.INSTANCE.isCityValid(city))
        require(AddressValidator.INSTANCE.isZipValid(zip))
    }
}
