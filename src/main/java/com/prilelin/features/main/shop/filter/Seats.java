/*
 * Defines the seat-count buckets for the shop filter. Each bucket has a label and a lower and
 * upper bound, either of which may be null, as for None and _8. The static lookups by label or by
 * the bound pair go through the Companion. They scan values() in declaration order and throw
 * NoSuchElementException when no constant matches.
 */
package com.prilelin.features.main.shop.filter;

import java.util.NoSuchElementException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Seat count options the shop results can be filtered by.
 */
public enum Seats {
    /**
     * None has both bounds null, so fromValues(null, null) returns it.
     */
    None("All", null, null),
    /**
     * Labelled "2" but its range starts at 1, so fromName("2") returns bounds 1 and 2.
     */
    _12("2", 1, 2),
    _3("3", 3, 3),
    _45("4-5", 4, 5),
    _67("6-7", 6, 7),
    /**
     * _8 has no upper bound. fromValues(8, null) returns it, but fromValues(8, 10) throws.
     */
    _8("8+", 8, null),;

    private final String displayName;
    private final Integer minValue;
    private final Integer maxValue;

    Seats(String displayName, Integer minValue, Integer maxValue) {
        this.displayName = displayName;
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public final String getDisplayName() {
        return displayName;
    }

    public final Integer getMinValue() {
        return minValue;
    }

    public final Integer getMaxValue() {
        return maxValue;
    }

    @Override
    public String toString() {
        return displayName;
    }

    public static final Companion Companion = new Companion(null);

    public static Seats fromName(String name) { return Companion.fromName(name); }

    public static Seats fromValues(Integer minValue, Integer maxValue) { return Companion.fromValues(minValue, maxValue); }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Seats fromName(String name) {
            // Rejects a null name up front. The match is on the display label, not the constant
            // name, so fromName("4-5") returns _45 and fromName("_45") throws.
            Intrinsics.checkParameterIsNotNull(name, "name");
            for (Seats seats : Seats.values()) {
                if (Intrinsics.areEqual(seats.getDisplayName(), name)) {
                    return seats;
                }
            }
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }

        /**
         * Both bounds must equal a constant's pair. Intrinsics.areEqual treats null as equal only
         * to null and compares boxed Integers with equals rather than identity. So (4, 5) returns
         * _45, while (4, 6) or (4, null) throws.
         */
        public final Seats fromValues(Integer minValue, Integer maxValue) {
            for (Seats seats : Seats.values()) {
                if (Intrinsics.areEqual(seats.getMinValue(), minValue) && Intrinsics.areEqual(seats.getMaxValue(), maxValue)) {
                    return seats;
                }
            }
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }
    }
}
