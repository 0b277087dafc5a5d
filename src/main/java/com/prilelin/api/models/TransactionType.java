/*
 * Kinds of transaction; with no @SerializedName, Gson uses the constant names as written.
 */
package com.prilelin.api.models;

public enum TransactionType {
  Listing,
  Refi
}
