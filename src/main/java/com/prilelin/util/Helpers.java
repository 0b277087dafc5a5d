package com.prilelin.util;

import java.text.NumberFormat;
import java.util.Locale;

public final class Helpers {
    private Helpers() {
    }

    /**
     * Whole US dollars with grouping, rounded half-even: 12500.4 gives "$12,500".
     */
    public static String currencyStringNoCents(double amount) {
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.US);
        format.setMaximumFractionDigits(0);
        return format.format(amount);
    }

    /**
     * A fraction as a percent with up to two decimals: 0.0599 gives "5.99%".
     */
    public static String percentString(double fraction) {
        NumberFormat format = NumberFormat.getPercentInstance(Locale.US);
        format.setMaximumFractionDigits(2);
        return format.format(fraction);
    }
}
