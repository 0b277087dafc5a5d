/*
 * The two outcomes that the co-applicant flow publishes through its result stream.
 */
package com.prilelin.features.prequal.user.info.coapp.navigation;

public enum CoApplicantResult {
   Success,
   Cancelled;
}
