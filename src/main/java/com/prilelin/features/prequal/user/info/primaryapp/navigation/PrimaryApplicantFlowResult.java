/*
 * The two outcomes the primary-applicant screen reports through setResult.
 */
package com.prilelin.features.prequal.user.info.primaryapp.navigation;

public enum PrimaryApplicantFlowResult {
    Success,
    Cancelled
}
