/*
 * Maps application status strings from GraphQL to constants whose rawValue equals their name.
 * $UNKNOWN stands in for any value the enum does not list.
 */
package com.prilelin.graphql.type;

/**
 * The status of an application.
 */
public enum ApplicationStatus {
  PENDING("PENDING"),
  EXPLORING("EXPLORING"),
  PREAPPROVED("PREAPPROVED"),
  APPROVED("APPROVED"),
  DECLINED("DECLINED"),
  SIGNED("SIGNED"),
  RESET("RESET"),
  CONTRACTED("CONTRACTED"),
  BOOKED("BOOKED"),
  EXPIRED("EXPIRED"),
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  ApplicationStatus(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * A linear scan over values(). Null or unlisted input returns $UNKNOWN instead of throwing,
   * unlike valueOf.
   */
  public static ApplicationStatus safeValueOf(String rawValue) {
    for (ApplicationStatus enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
