/*
 * Warranty plans, serialized by Gson under the names in @SerializedName, with a lookup from text
 * that ignores case.
 */
package com.prilelin.api.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public enum WarrantyPlan {
  @SerializedName("Powertrain") PowerTrain,
  @SerializedName("Ultimate") Ultimate;

  private final static String POWER_TRAIN = "Powertrain";
  private final static String ULTIMATE = "Ultimate";

  public static final Companion Companion = new Companion(null);

  public static final WarrantyPlan from(String value) { return Companion.from(value); }

  public static final class Companion {
    /**
     * Compares against the two names ignoring case, so "powertrain" gives PowerTrain. Anything
     * else, null included, throws RuntimeException with the value in its message.
     */
    public final WarrantyPlan from(String value) {
      WarrantyPlan warrantyPlan = null;
      if (StringsKt.equals(value, POWER_TRAIN, true)) { warrantyPlan = PowerTrain; }
      else if (StringsKt.equals(value, ULTIMATE, true)) { warrantyPlan = Ultimate; }
      else { throw new RuntimeException(value + " is not a valid WarrantyPlan"); }
      return warrantyPlan;
    }

    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
