/*
 * Enumerates the 50 states and the District of Columbia, each with a display name and a two-letter
 * code; Gson reads and writes the code. The static methods on State hand off to the shared
 * Companion. The Companion builds name lists in declaration order and resolves free text back to a
 * constant. Both list methods walk values() in the same order, so position i in fullNameList and
 * in abbreviatedNameList always refers to the same state. This lets callers pair a picked display
 * name with its code by index.
 */
package com.prilelin.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public enum State {
  @SerializedName("AL") Alabama("Alabama", "AL"),
  @SerializedName("AK") Alaska("Alaska", "AK"),
  @SerializedName("AZ") Arizona("Arizona", "AZ"),
  @SerializedName("AR") Arkansas("Arkansas", "AR"),
  @SerializedName("CA") California("California", "CA"),
  @SerializedName("CO") Colorado("Colorado", "CO"),
  @SerializedName("CT") Connecticut("Connecticut", "CT"),
  @SerializedName("DE") Delaware("Delaware", "DE"),
  @SerializedName("DC") DistrictOfColumbia("District of Columbia", "DC"),
  @SerializedName("FL") Florida("Florida", "FL"),
  @SerializedName("GA") Georgia("Georgia", "GA"),
  @SerializedName("HI") Hawaii("Hawaii", "HI"),
  @SerializedName("ID") Idaho("Idaho", "ID"),
  @SerializedName("IL") Illinois("Illinois", "IL"),
  @SerializedName("IN") Indiana("Indiana", "IN"),
  @SerializedName("IA") Iowa("Iowa", "IA"),
  @SerializedName("KS") Kansas("Kansas", "KS"),
  @SerializedName("KY") Kentucky("Kentucky", "KY"),
  @SerializedName("LA") Louisiana("Louisiana", "LA"),
  @SerializedName("ME") Maine("Maine", "ME"),
  @SerializedName("MD") Maryland("Maryland", "MD"),
  @SerializedName("MA") Massachusetts("Massachusetts", "MA"),
  @SerializedName("MI") Michigan("Michigan", "MI"),
  @SerializedName("MN") Minnesota("Minnesota", "MN"),
  @SerializedName("MS") Mississippi("Mississippi", "MS"),
  @SerializedName("MO") Missouri("Missouri", "MO"),
  @SerializedName("MT") Montana("Montana", "MT"),
  @SerializedName("NE") Nebraska("Nebraska", "NE"),
  @SerializedName("NV") Nevada("Nevada", "NV"),
  @SerializedName("NH") NewHampshire("New Hampshire", "NH"),
  @SerializedName("NJ") NewJersey("New Jersey", "NJ"),
  @SerializedName("NM") NewMexico("New Mexico", "NM"),
  @SerializedName("NY") NewYork("New York", "NY"),
  @SerializedName("NC") NorthCarolina("North Carolina", "NC"),
  @SerializedName("ND") NorthDakota("North Dakota", "ND"),
  @SerializedName("OH") Ohio("Ohio", "OH"),
  @SerializedName("OK") Oklahoma("Oklahoma", "OK"),
  @SerializedName("OR") Oregon("Oregon", "OR"),
  @SerializedName("PA") Pennsylvania("Pennsylvania", "PA"),
  @SerializedName("RI") RhodeIsland("Rhode Island", "RI"),
  @SerializedName("SC") SouthCarolina("South Carolina", "SC"),
  @SerializedName("SD") SouthDakota("South Dakota", "SD"),
  @SerializedName("TN") Tennessee("Tennessee", "TN"),
  @SerializedName("TX") Texas("Texas", "TX"),
  @SerializedName("UT") Utah("Utah", "UT"),
  @SerializedName("VT") Vermont("Vermont", "VT"),
  @SerializedName("VA") Virginia("Virginia", "VA"),
  @SerializedName("WA") Washington("Washington", "WA"),
  @SerializedName("WV") WestVirginia("West Virginia", "WV"),
  @SerializedName("WI") Wisconsin("Wisconsin", "WI"),
  @SerializedName("WY") Wyoming("Wyoming", "WY");

  /**
   * Display text; multi-word states contain spaces, for example "New Hampshire".
   */
  private final String fullName;
  private final String abbreviatedName;

  private State(String full, String abbreviated) {
    this.fullName = full;
    this.abbreviatedName = abbreviated;
  }

  public final String getAbbreviatedName() {
    return this.abbreviatedName;
  }

  public final String getFullName() {
    return this.fullName;
  }

  public static final State.Companion Companion = new State.Companion(null);

  /**
   * These static entry points let Java callers skip the Companion field; each one only forwards
   * the call.
   */
  public static final List<String> abbreviatedNameList() {
    return Companion.abbreviatedNameList();
  }

  public static final State from(String value) {
    return Companion.from(value);
  }

  public static final List<String> fullNameList() {
    return Companion.fullNameList();
  }

  public static final class Companion {
    public final List<String> fullNameList() {
      State[] states = State.values();
      // A new list is built on every call, so a caller can modify it without affecting later
      // results; it is sized up front to the 51 constants.
      List<String> names = new ArrayList<>(states.length);
      for (State state : states) {
        names.add(state.getFullName());
      }
      return names;
    }

    public final List<String> abbreviatedNameList() {
      State[] states = State.values();
      List<String> names = new ArrayList<>(states.length);
      for (State state : states) {
        names.add(state.getAbbreviatedName());
      }
      return names;
    }

    // Matches either the abbreviation or the full name, ignoring case.
    public final State from(String value) {
      // For each constant in declaration order, checks the code before the full name. For example,
      // "ny" and "new york" both give NewYork, while "NewYork" matches nothing because the stored
      // full name has a space.
      for (State state : State.values()) {
        if (StringsKt.equals(state.getAbbreviatedName(), value, true)
            || StringsKt.equals(state.getFullName(), value, true)) {
          return state;
        }
      }

      // Unmatched input, including null, yields null rather than an exception, unlike the lookups
      // in RefiStatus and WarrantyPlan, so callers must check the result.
      return null;
    }

    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
