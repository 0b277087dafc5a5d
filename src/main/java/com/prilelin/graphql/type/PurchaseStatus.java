/*
 * Maps purchase stage strings to constants. safeValueOf scans values() and returns $UNKNOWN for
 * null or unlisted input instead of throwing.
 */
package com.prilelin.graphql.type;

/**
 * The stage a purchase has reached.
 */
public enum PurchaseStatus {
  QUALIFIED("QUALIFIED"),
  PENDING("PENDING"),
  COMPLETE("COMPLETE"),
  CLOSING("CLOSING"),
  SOLD("SOLD"),
  CANCELLED("CANCELLED"),
  REJECTED("REJECTED"),
  EXPIRED("EXPIRED"),
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  PurchaseStatus(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Matching is exact and case-sensitive, so "sold" returns $UNKNOWN rather than SOLD.
   */
  public static PurchaseStatus safeValueOf(String rawValue) {
    for (PurchaseStatus enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
