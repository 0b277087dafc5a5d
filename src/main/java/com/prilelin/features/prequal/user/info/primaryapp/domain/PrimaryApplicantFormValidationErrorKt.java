/*
 * Declares an empty final class with no fields or methods.
 */
package com.prilelin.features.prequal.user.info.primaryapp.domain;

public final class PrimaryApplicantFormValidationErrorKt {
}
