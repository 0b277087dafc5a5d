/*
 * Holds an immutable full range and a selected range inside it. equals, hashCode and toString are
 * all based on the four values. The shared default and the no-argument constructor both call the
 * mask constructor with mask 15. The static Companion returns that same default.
 */
package com.prilelin.widgets.rangeslider;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Used to set/get values from a RangeSeekBar
 */
public final class RangedSeekBarSlider {

    private final int minValue;
    private final int maxValue;
    private final int selectedMin;
    private final int selectedMax;

    public static final Companion Companion = new Companion(null);
    /**
     * Mask 15 sets all four bits, so the zeros passed are replaced. The result is range 0 to 1
     * with selection 0 to 1.
     */
    private static final RangedSeekBarSlider DEFAULT = new RangedSeekBarSlider(0, 0, 0, 0, 15, null);

    public RangedSeekBarSlider(int minValue, int maxValue, int selectedMin, int selectedMax) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.selectedMin = selectedMin;
        this.selectedMax = selectedMax;
    }

    public static RangedSeekBarSlider getDefault() {

        // Returns the same instance on every call. Its fields are final, so callers can share it.
        return DEFAULT;
    }

    public final int getMinValue() {
        return this.minValue;
    }

    public final int getMaxValue() {
        return this.maxValue;
    }

    public final int getSelectedMinValue() {
        return this.selectedMin;
    }

    public final int getSelectedMaxValue() {
        return this.selectedMax;
    }

    // Kotlin default-argument constructor: each mask bit replaces one argument with its default
    public RangedSeekBarSlider(int minValue, int maxValue, int selectedMin, int selectedMax, int mask,
            DefaultConstructorMarker marker) {
        // Example: mask 2 replaces only maxValue, so (3, 9, 4, 5) becomes (3, 1, 4, 5).
        this((mask & 1) != 0 ? 0 : minValue,
                (mask & 2) != 0 ? 1 : maxValue,
                (mask & 4) != 0 ? 0 : selectedMin,
                (mask & 8) != 0 ? 1 : selectedMax);
    }


    public RangedSeekBarSlider() {
        this(0, 0, 0, 0, 15, null);
    }

    @Override
    public boolean equals(Object other) {
        // Returns true straight away for the same object. Otherwise it compares all four fields
        // and returns false for null or for any other type.
        if (this != other) {
            if (other instanceof RangedSeekBarSlider) {
                RangedSeekBarSlider slider = (RangedSeekBarSlider) other;
                if (this.minValue == slider.minValue && this.maxValue == slider.maxValue && this.selectedMin == slider.selectedMin && this.selectedMax == slider.selectedMax) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Example: (1, 2, 3, 4) gives ((1*31 + 2)*31 + 3)*31 + 4 = 31810.
        int result = this.minValue;
        result = result * 31 + this.maxValue;
        result = result * 31 + this.selectedMin;
        result = result * 31 + this.selectedMax;
        return result;
    }

    @Override
    public String toString() {
        return "RangedSeekBarSlider(min=" + this.minValue + ", max=" + this.maxValue + ", selectedMin=" + this.selectedMin + ", selectedMax=" + this.selectedMax + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * This public constructor only takes the marker, so the static field can be built from
         * outside the nested class.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final RangedSeekBarSlider getDefault() {
            return RangedSeekBarSlider.getDefault();
        }
    }
}
