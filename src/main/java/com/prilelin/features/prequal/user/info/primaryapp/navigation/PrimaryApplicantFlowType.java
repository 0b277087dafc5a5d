/*
 * Picks whether start opens the primary-applicant screen in add or edit mode.
 */
package com.prilelin.features.prequal.user.info.primaryapp.navigation;

public enum PrimaryApplicantFlowType {
    Add,
    Edit
}
