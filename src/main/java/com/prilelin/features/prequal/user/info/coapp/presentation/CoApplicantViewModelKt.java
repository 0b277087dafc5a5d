/*
 * Empty holder class with no members.
 */
package com.prilelin.features.prequal.user.info.coapp.presentation;

public final class CoApplicantViewModelKt {
}
