/*
 * Declares an empty final class with no fields or methods.
 */
package com.prilelin.features.prequal.user.info.coapp.domain;

public final class CoAppInfoFormValidationErrorKt {}
