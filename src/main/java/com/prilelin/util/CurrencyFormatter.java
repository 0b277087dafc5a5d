/*
 * Converts between typed amounts and whole-dollar US currency text. Both directions strip '$' and
 * ',' with the same regex before parsing. Formatting drops fractions, and any amount that formats
 * as "$0" comes back as an empty string.
 */
package com.prilelin.util;

import java.text.NumberFormat;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class CurrencyFormatter {

    private final static NumberFormat currencyFormat;
    private final static Regex currencySymbolPattern = new Regex("[$,]");

    static {
        NumberFormat currencyInstance = NumberFormat.getCurrencyInstance(Locale.US);
        // With zero fraction digits, NumberFormat rounds half-even. For example, "$1,234.50"
        // becomes 1234.5 and formats as "$1,234".
        currencyInstance.setMaximumFractionDigits(0);
        currencyFormat = currencyInstance;
    }

    public static final String formatCurrency(String text) {
        Intrinsics.checkParameterIsNotNull(text, "receiver$0");

        Float amount = StringsKt.toFloatOrNull(currencySymbolPattern.replace(text, ""));
        // Unparseable text becomes 0 and then "$0", so it ends up as "".
        String newValue = currencyFormat.format(amount == null ? Float.valueOf(0.0F) : amount);

        // Small amounts are caught here too: "0.4" rounds to "$0" and returns "".
        return !Intrinsics.areEqual(newValue, "$0") && !Intrinsics.areEqual(newValue, "$")?newValue:"";
    }

    public static final Double parseCurrency(String text) {
        // Returns null for null or unparseable text. Unlike formatCurrency, it keeps the fraction,
        // so "$1,234.50" gives 1234.5.
        return text != null? StringsKt.toDoubleOrNull(currencySymbolPattern.replace(text, "")): null;
    }

    public static final String formatCurrencyOrEmpty(Double value) {
        String formatted;
        // The double goes back through text: 1500.0 becomes "1500.0" and then "$1,500". Neither
        // String.valueOf nor formatCurrency returns null, so only a null value reaches the empty
        // branch.
        if(value != null && (formatted = String.valueOf(value.doubleValue())) != null && (formatted = formatCurrency(formatted)) != null) {
            return formatted;
        } else {
            formatted = "";
            return formatted;
        }
    }
}
