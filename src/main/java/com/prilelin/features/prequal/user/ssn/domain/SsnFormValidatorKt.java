/*
 * An empty final class with no fields or methods.
 */
package com.prilelin.features.prequal.user.ssn.domain;

public final class SsnFormValidatorKt {
}
