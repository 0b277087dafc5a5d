/*
 * Offer lifecycle states mapped to lowercase JSON names; AcceptedOther uses "accepted_other". Gson
 * reads a status string not listed here as null.
 */
package com.prilelin.api.models;

import com.google.gson.annotations.SerializedName;

public enum OfferStatus {
    @SerializedName("accepted") Accepted,
    @SerializedName("accepted_other") AcceptedOther,
    @SerializedName("cancelled") Cancelled,
    @SerializedName("closing") Closing,
    @SerializedName("expired") Expired,
    @SerializedName("open") Open,
    @SerializedName("rejected") Rejected,
    @SerializedName("sold") Sold,
    @SerializedName("exploring") Exploring
}
