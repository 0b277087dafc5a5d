/*
 * String predicates that report whether text parses as an int, double or boolean, or whether it
 * names infinity or NaN.
 */
package com.prilelin.api.utils;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class StringUtils {

    /**
     * Accepts any run of leading signs, so "+-Infinity" matches. (?i) makes the word
     * case-insensitive.
     */
    private final static Regex INFINITY_REGEX = new Regex("(\\-|\\+)*(?i)(infinity)");

    public static boolean isInt(String value) {
        try {
            Integer.parseInt(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static Regex getINFINITY_REGEX() {
        return INFINITY_REGEX;
    }

    public static boolean isInfinity(String value) {
        // containsMatchIn searches anywhere in the string, so "xInfinityx" also counts as
        // infinity.
        return getINFINITY_REGEX().containsMatchIn(value);
    }

    public static boolean isNaN(String value) {
        return StringsKt.equals(value, "NaN", true);
    }

    public static boolean isDouble(String value) {
        try {
            // parseDouble also accepts "NaN", "Infinity" and a trailing d or f, so those strings
            // pass too.
            Double.parseDouble(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static boolean isBoolean(String value) {
        try {
            // parseBoolean is true only for "true" ignoring case, so only "true" and "false" in
            // any case pass; null returns false.
            return Boolean.parseBoolean(value) || StringsKt.equals(value, "false", true);
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
