/*
 * Follow-up steps a response can request, with lowercase JSON names such as "retry" and "ssn".
 */
package com.prilelin.api.models;

import com.google.gson.annotations.SerializedName;

public enum NextAction {
    @SerializedName("retry") Retry,
    @SerializedName("ssn") SSN,
    @SerializedName("address") Address,
    @SerializedName("unknown") Unknown
}
