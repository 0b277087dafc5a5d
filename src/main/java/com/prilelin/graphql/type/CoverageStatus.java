/*
 * Maps coverage status strings to constants. safeValueOf turns null or unlisted input into
 * $UNKNOWN instead of throwing.
 */
package com.prilelin.graphql.type;

/**
 * Potential coverage status.
 */
public enum CoverageStatus {
  COVERED("COVERED"),
  NOT_COVERED("NOT_COVERED"),
  NOT_KNOWN("NOT_KNOWN"),
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  CoverageStatus(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * The input "$UNKNOWN" itself also matches $UNKNOWN.
   */
  public static CoverageStatus safeValueOf(String rawValue) {
    for (CoverageStatus enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
