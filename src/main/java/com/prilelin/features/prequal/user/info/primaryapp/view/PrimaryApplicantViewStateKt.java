/*
 * Declares an empty final class with no fields or methods.
 */
package com.prilelin.features.prequal.user.info.primaryapp.view;

public final class PrimaryApplicantViewStateKt {
}
