/*
 * Defines the fixed set of search radii offered by the shop filter. Each radius pairs a label
 * shown to the user with a mile count, and callers can map either the label or the count back to
 * its constant. The static helpers delegate to the Companion object. Its lookups scan values() in
 * declaration order and throw NoSuchElementException when nothing matches.
 */
package com.prilelin.features.main.shop.filter;

import java.util.NoSuchElementException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Distances the shop results can be filtered by.
 */
public enum Distance {
    _10("10 miles", 10),
    _25("25 miles", 25),
    _50("50 miles", 50),
    _75("75 miles", 75),
    _100("100 miles", 100),
    _200("200 miles", 200),
    _300("300 miles", 300),
    _500("500 miles", 500),
    /**
     * Any still needs a numeric radius, so it carries 1000000. fromDistance(1000000) returns Any.
     */
    Any("Any", 1000000),;

    private final String displayName;
    /**
     * The radius as a whole number, in the same miles the labels state.
     */
    private final int distance;


    Distance(String displayName, int distance) {
        this.displayName = displayName;
        this.distance = distance;
    }

    public final String getDisplayName() {
        return displayName;
    }

    public final int getDistance() {
        return distance;
    }

    @Override
    public String toString() {
        // String conversion yields the label, so _25 prints as "25 miles" rather than its constant
        // name.
        return displayName;
    }

    public static final Companion Companion = new Companion(null);

    public static Distance fromDistance(int distance) { return Companion.fromDistance(distance); }

    public static Distance fromDisplayName(String displayName) { return Companion.fromDisplayName(displayName); }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Only an exact integer match is accepted. fromDistance(25) returns _25, while
         * fromDistance(30) throws rather than rounding to a neighbour.
         */
        public final Distance fromDistance(int distance) {
            for (Distance option : Distance.values()) {
                if (option.getDistance() == distance) {
                    return option;
                }
            }
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }

        public final Distance fromDisplayName(String displayName) {
            // Throws for a null label before the scan. The comparison uses equals, so it is
            // case-sensitive: "any" does not find Any.
            Intrinsics.checkParameterIsNotNull(displayName, "displayName");
            for (Distance distance : Distance.values()) {
                if (Intrinsics.areEqual(distance.getDisplayName(), displayName)) {
                    return distance;
                }
            }
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }
    }
}
