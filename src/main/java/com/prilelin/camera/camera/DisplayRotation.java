/*
 * Maps the four display rotations to their degree values and back. A lookup table built once at
 * class load turns a degree count into a constant.
 */
package com.prilelin.camera.camera;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;

/**
 * Display rotation.
 */
public enum DisplayRotation {
    ROTATION_0(0),

    ROTATION_90(90),

    ROTATION_180(180),

    ROTATION_270(270);


    private final int value;

    public final int getValue() {
        return this.value;
    }

    private DisplayRotation(int value) {
        this.value = value;
    }

    private static final Map<Integer, DisplayRotation> map;

    public static final class Companion {
        /**
         * Matches exact keys only, so any degree other than 0, 90, 180 or 270, such as 45 or 360,
         * yields ROTATION_0.
         */
        public final DisplayRotation fromDegrees(int degrees) {
            DisplayRotation rotation = DisplayRotation.map.get(degrees);
            if (rotation == null) {
                rotation = DisplayRotation.ROTATION_0;
            }

            return rotation;
        }

        private Companion() {
        }

    }

    public static final DisplayRotation.Companion Companion = new DisplayRotation.Companion();

    static {
        DisplayRotation[] values = DisplayRotation.values();
        // Capacity is Kotlin's sizing for four entries, raised to at least 16.
        Map<Integer, DisplayRotation> rotations = new LinkedHashMap<>(RangesKt.coerceAtLeast(MapsKt.mapCapacity(values.length), 16));

        for (DisplayRotation element : values) {
            rotations.put(element.getValue(), element);
        }

        map = rotations;
    }
}
