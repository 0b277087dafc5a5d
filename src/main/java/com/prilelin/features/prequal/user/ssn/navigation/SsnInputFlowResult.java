/*
 * The two outcomes an SSN entry step reports: Success or Cancelled.
 */
package com.prilelin.features.prequal.user.ssn.navigation;

public enum SsnInputFlowResult {
  Success, Cancelled
}
