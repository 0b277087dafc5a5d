/*
 * Maps the schema's raw state strings to enum constants and back. safeValueOf scans values() in
 * declaration order and returns the first constant whose raw value equals the input, falling back
 * to $UNKNOWN for anything else, including null or a lower-case code such as "ca".
 */
package com.prilelin.graphql.type;

/**
 * A US state (or DC) by its two-letter postal code, as the GraphQL schema names it.
 */
public enum StateCode {
  AL("AL"),
  AK("AK"),
  AZ("AZ"),
  AR("AR"),
  CA("CA"),
  CO("CO"),
  CT("CT"),
  DE("DE"),
  DC("DC"),
  FL("FL"),
  GA("GA"),
  HI("HI"),
  ID("ID"),
  IL("IL"),
  IN("IN"),
  IA("IA"),
  KS("KS"),
  KY("KY"),
  LA("LA"),
  ME("ME"),
  MD("MD"),
  MA("MA"),
  MI("MI"),
  MN("MN"),
  MS("MS"),
  MO("MO"),
  MT("MT"),
  NE("NE"),
  NV("NV"),
  NH("NH"),
  NJ("NJ"),
  NM("NM"),
  NY("NY"),
  NC("NC"),
  ND("ND"),
  OH("OH"),
  OK("OK"),
  OR("OR"),
  PA("PA"),
  RI("RI"),
  SC("SC"),
  SD("SD"),
  TN("TN"),
  TX("TX"),
  UT("UT"),
  VT("VT"),
  VA("VA"),
  WA("WA"),
  WV("WV"),
  WI("WI"),
  WY("WY"),
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  StateCode(String rawValue) {
    this.rawValue = rawValue;
  }

  /**
   * Each constant's raw value equals its name, so this string is the one sent to and read from the
   * schema.
   */
  public String rawValue() {
    return rawValue;
  }

  public static StateCode safeValueOf(String rawValue) {
    for (StateCode enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
