/*
 * Declares an empty final class with no fields or methods.
 */
package com.prilelin.features.prequal.user.info.validators.email;

public final class EmailValidatorKt {
}
