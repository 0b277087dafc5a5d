/*
 * Vehicle condition grades whose JSON name and value string are identical. A companion's
 * refiValues returns a fixed subset of them.
 */
package com.prilelin.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum Condition {
    @SerializedName("Excellent") Excellent("Excellent"),
    @SerializedName("Good") Good("Good"),
    @SerializedName("Fair") Fair("Fair");

    public static final Companion Companion = new Companion(null);
    private final String value;

    public final String getValue() {
        return this.value;
    }

    private Condition(String value) {
        this.value = value;
    }

    public static final class Companion {
        /**
         * Returns Good then Fair, in that order; Excellent is left out of this list.
         */
        public final List<Condition> refiValues() {
            return CollectionsKt.listOf(new Condition[]{Condition.Good, Condition.Fair});
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
