/*
 * Declares an empty final class with no fields or methods.
 */
package com.prilelin.features.prequal.user.info.validators.dob;

public final class DOBValidatorKt {
}
