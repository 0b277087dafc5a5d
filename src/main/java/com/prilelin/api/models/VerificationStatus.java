/*
 * Verification progress, carried in JSON as the lowercase names given in @SerializedName.
 */
package com.prilelin.api.models;

import com.google.gson.annotations.SerializedName;

public enum VerificationStatus {
  @SerializedName("incomplete") Incomplete,
  @SerializedName("pending") Pending,
  @SerializedName("complete") Complete
}
