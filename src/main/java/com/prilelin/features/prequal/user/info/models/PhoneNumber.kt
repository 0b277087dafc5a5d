/*
 * Wraps a phone number; construction throws unless PhoneNumberFormatter accepts the string.
 */
package com.prilelin.features.prequal.user.info.models

import com.prilelin.common.format.PhoneNumberFormatter

data class PhoneNumber(val value: String) {
    init { require(PhoneNumberFormatter.isValidPhone(value)) }
}
