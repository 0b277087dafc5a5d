/*
 * Small integer helpers: clamping to a range, comma grouping via formatGrouped, a one-decimal
 * thousands form, and RGB hex colour text.
 */
package com.prilelin.common.util.number;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public final class NumbersKt {
    public static final int clamp(int value, int min, int max) {
        // Lower bound first, then upper: clamp(15, 0, 10) gives max(0,15)=15 and then
        // min(15,10)=10. If min > max, the result is max.
        return Math.min(Math.max(min, value), max);
    }

    public static final String formatWithCommas(int value) {
        return GroupedNumbersKt.formatGrouped((long)value);
    }

    public static final String formatCompact(int value) {
        String result;
        // Negative values also take this branch, so -5000 gives "-5000".
        if (value < 1000) {
            result = String.valueOf(value);
        } else {
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            Object[] args = new Object[]{value / 1000.0D};
            // 1500 becomes 1.5 and then "1.5", with no unit suffix. The default locale decides the
            // decimal separator.
            result = String.format("%.1f", Arrays.copyOf(args, args.length));
            Intrinsics.checkExpressionValueIsNotNull(result, "java.lang.String.format(format, *args)");
        }

        return result;
    }

    public static final String toHexColor(int color) {
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        // Drop the alpha channel, keep RGB only
        Object[] args = new Object[]{Integer.valueOf(color & 16777215)};
        // 0xFF336699 gives "#336699"; the output is lower-case hex, zero-padded to six digits.
        String result = String.format("#%06x", Arrays.copyOf(args, args.length));
        Intrinsics.checkExpressionValueIsNotNull(result, "java.lang.String.format(format, *args)");
        return result;
    }
}
