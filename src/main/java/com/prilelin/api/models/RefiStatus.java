/*
 * Lists the states a refinance can be in. Each constant carries the same uppercase string Gson
 * uses for it, and the companion offers a reverse lookup from that string back to the constant.
 */
package com.prilelin.api.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum RefiStatus {
  @SerializedName("PENDING") Pending("PENDING"),
  @SerializedName("QUALIFIED") Qualified("QUALIFIED"),
  @SerializedName("COMPLETE") Complete("COMPLETE"),
  @SerializedName("CLOSING") Closing("CLOSING"),
  @SerializedName("SOLD") Sold("SOLD"),
  @SerializedName("CANCELLED") Cancelled("CANCELLED"),
  @SerializedName("REJECTED") Rejected("REJECTED"),
  @SerializedName("EXPIRED") Expired("EXPIRED");

  private final String value;

  private RefiStatus(String value) {
    this.value = value;
  }

  public final String getValue() {
    return this.value;
  }

  public static final RefiStatus.Companion Companion = new RefiStatus.Companion(null);

  public static final class Companion {
    /**
     * Scans values() in declaration order and keeps the first constant whose value equals the
     * argument exactly. The match is case-sensitive, so "SOLD" gives Sold, while "sold" or null
     * reaches the IllegalArgumentException below.
     */
    public final RefiStatus fromValue(String value) {
      RefiStatus match = null;
      for (RefiStatus status : RefiStatus.values()) {
        if (Intrinsics.areEqual(status.getValue(), value)) {
          match = status;
          break;
        }
      }
      if (match == null) {
        throw new IllegalArgumentException("\"" + value + "\" is not a valid RefiStatus value");
      } else {
        return match;
      }
    }
    private Companion() {
    }
    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
