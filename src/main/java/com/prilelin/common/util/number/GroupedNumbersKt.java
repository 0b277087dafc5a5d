/*
 * Formats a long with US-locale digit grouping, so 1234567 becomes "1,234,567" and -1000 becomes
 * "-1,000".
 */
package com.prilelin.common.util.number;

import java.text.NumberFormat;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class GroupedNumbersKt {
    public static final String formatGrouped(long value) {
        String result = NumberFormat.getNumberInstance(Locale.US).format(value);
        Intrinsics.checkExpressionValueIsNotNull(result, "NumberFormat.getNumberIn…e(Locale.US).format(this)");
        return result;
    }
}
