/*
 * Sort orders, each holding the same lowercase text that Gson writes for it, readable through
 * getValue.
 */
package com.prilelin.api.models;

import com.google.gson.annotations.SerializedName;

public enum SortDirection {
  @SerializedName("asc") Ascending("asc"),
  @SerializedName("desc") Descending("desc");

  private final String value;

  private SortDirection(String value) {
    this.value = value;
  }

  public final String getValue() {
    return this.value;
  }
}
