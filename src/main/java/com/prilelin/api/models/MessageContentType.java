/*
 * Message body formats, read from and written to JSON as "text" or "html".
 */
package com.prilelin.api.models;

import com.google.gson.annotations.SerializedName;

public enum MessageContentType {
    @SerializedName("text") TEXT,
    @SerializedName("html") HTML
}
