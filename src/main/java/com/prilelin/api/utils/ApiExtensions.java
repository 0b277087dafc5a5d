package com.prilelin.api.utils;

import java.text.NumberFormat;
import java.util.Locale;

public final class ApiExtensions {

    // Rounds the truncated value up to a multiple of stride.
    public static final int roundUp(double value, int stride) {
        int truncatedInt = (int) value;
        // E.g. 12.7 with stride 5: 12 + 4 = 16, 16 / 5 = 3, times 5 = 15. A stride of 0 throws.
        return ((value >= 0.0) ? truncatedInt + stride - 1 : truncatedInt) / stride * stride;
    }

    public static final String formattedWithCommas(int value) {
        return NumberFormat.getNumberInstance(Locale.US).format((long)value);
    }
}
