/*
 * Sort fields, each holding the wire text Gson uses for it; getValue returns that text.
 */
package com.prilelin.api.models;

import com.google.gson.annotations.SerializedName;

public enum SortMode {
  @SerializedName("price") Price("price"),
  @SerializedName("mileage") Mileage("mileage"),
  @SerializedName("year") Year("year"),
  @SerializedName("make_model") MakeModel("make_model"),
  @SerializedName("created_at") DateListed("created_at"),
  None("");

  private final String value;

  private SortMode(String value) {
    this.value = value;
  }

  public final String getValue() {
    return this.value;
  }
}
