/*
 * Holds two precompiled Kotlin regexes in a singleton: one matches any non-digit, the other
 * anything but a digit or a dot, so removing its matches keeps decimal points, e.g. "$1,234.50"
 * becomes "1234.50".
 */
package com.prilelin.common.util;

public final class RegexHolder {

    public static final RegexHolder instance = new RegexHolder();
    private static final kotlin.text.Regex nonDigitRegex = new kotlin.text.Regex("\\D");
    private static final kotlin.text.Regex nonNumericRegex = new kotlin.text.Regex("[^0-9.]");

    private RegexHolder() {
    }

    public final kotlin.text.Regex getNonDigitRegex() {
        return nonDigitRegex;
    }

    public final kotlin.text.Regex getNonNumericRegex() {
        return nonNumericRegex;
    }
}
