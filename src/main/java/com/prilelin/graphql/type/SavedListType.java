/*
 * Maps saved list type strings to constants. safeValueOf returns $UNKNOWN rather than throwing for
 * null or unlisted strings.
 */
package com.prilelin.graphql.type;

public enum SavedListType {
  FAVORITES("FAVORITES"),
  ADD_HISTORY("ADD_HISTORY"),
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  SavedListType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  public static SavedListType safeValueOf(String rawValue) {
    for (SavedListType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
