/*
 * Wraps a last name; construction throws unless NameValidator accepts the string.
 */
package com.prilelin.features.prequal.user.info.models

import com.prilelin.common.format.NameValidator

data class LastName(val value: String) {
    init { require(NameValidator.INSTANCE.isLastNameValid(value)) }
}
