/*
 * Three MLA coverage statuses whose JSON names equal their value strings. A companion looks a
 * status up by that string.
 */
package com.prilelin.api.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum MLAStatus {

    @SerializedName("COVERED") Covered("COVERED"),
    @SerializedName("NOT_COVERED") NotCovered("NOT_COVERED"),
    @SerializedName("NOT_KNOWN") NotKnown("NOT_KNOWN");

    public static final Companion Companion = new Companion(null);
    private final String value;

    public final String getValue() {
        return this.value;
    }

    private MLAStatus(String value) {
        this.value = value;
    }

    public static final class Companion {
        /**
         * Matches the whole string exactly and case-sensitively, so "COVERED" gives Covered while
         * "covered" or "Covered" throws.
         */
        public final MLAStatus fromValue(String value) {
            Intrinsics.checkParameterIsNotNull(value, "value");
            MLAStatus[] statuses = MLAStatus.values();

            MLAStatus status = null;
            for (MLAStatus candidate : statuses) {
                if (Intrinsics.areEqual(candidate.getValue(), value)) {
                    status = candidate;
                    break;
                }
            }

            if(status != null) {
                return status;
            } else {
                // The message quotes the rejected input, e.g. "UNKNOWN" is not a valid MLAStatus
                // value.
                throw new IllegalArgumentException((char)34 + value + "\" is not a valid MLAStatus value");
            }
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
