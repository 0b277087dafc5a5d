/*
 * Wraps a first name; construction throws IllegalArgumentException unless
 * NameValidator.INSTANCE.isFirstNameValid accepts it.
 */
package com.prilelin.features.prequal.user.info.models

import com.prilelin.common.format.NameValidator

data class FirstName(
    val value: String
) {
    init {
        require(NameValidator.INSTANCE.isFirstNameValid(value))
    }
}
