/*
 * Offer payment method, mapped to JSON as "cash" or "finance".
 */
package com.prilelin.api.models;

import com.google.gson.annotations.SerializedName;

public enum OfferTransactionType {
    @SerializedName("cash") Cash,
    @SerializedName("finance") Finance
}
