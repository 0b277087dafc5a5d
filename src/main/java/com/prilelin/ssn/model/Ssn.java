/*
 * Holds SSN text that is checked with SsnFormatter.isValidSsn at construction, and computes its
 * two derived strings once up front. Equality, hash and toString use only the original text, so
 * two instances whose texts differ are unequal even if their derived forms match.
 */
package com.prilelin.ssn.model;

import com.prilelin.ssn.SsnFormatter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Ssn {

    private final String text;
    private final String normalized;
    private final String compact;

    public Ssn(String text) {
        Intrinsics.checkParameterIsNotNull(text, "text");

        this.text = text;
        boolean ssn = SsnFormatter.INSTANCE.isValidSsn(this.text);
        if (!ssn) {
            // Invalid text throws here, so an Ssn never exists without both derived fields set.
            throw new IllegalArgumentException("Failed requirement.".toString());
        } else {
            this.normalized = SsnFormatter.INSTANCE.normalize(this.text).toString();
            // compact holds the result of SsnFormatter.format, while normalized holds the result
            // of normalize, both applied to the original text.
            this.compact = SsnFormatter.INSTANCE.format(this.text).toString();
        }
    }

    public final String getNormalized() {
        return this.normalized;
    }

    public final String getCompact() {
        return this.compact;
    }

    @Override
    public String toString() {
        return "SSN(text=" + this.text + ")";
    }

    @Override
    public int hashCode() {
        String text = this.text;
        return text != null ? text.hashCode() : 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Ssn) {
                Ssn other = (Ssn) o;
                if (Intrinsics.areEqual(this.text, other.text)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public static final Ssn.Companion companion = new Ssn.Companion(null);

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
