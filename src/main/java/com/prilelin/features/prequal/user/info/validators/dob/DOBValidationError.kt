/*
 * Date-of-birth check failures as Throwables: a fixed format error, or an age error carrying its
 * own message.
 */
package com.prilelin.features.prequal.user.info.validators.dob

sealed class DOBValidationError(override val message: String) : Throwable(message) {
    object InvalidDateFormat : DOBValidationError("Invalid date format")
    data class InvalidAge(override val message: String) : DOBValidationError(message)
}
