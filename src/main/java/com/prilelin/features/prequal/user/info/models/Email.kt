/*
 * Wraps an email string; construction throws IllegalArgumentException unless
 * InputValidator.isValidEmail accepts it.
 */
package com.prilelin.features.prequal.user.info.models

import com.prilelin.util.InputValidator

data class Email(
    val value: String
) {
    init {
        require(InputValidator.isValidEmail(value))
    }
}
