/*
 * Static string helpers that take the string as their receiver. They cover title-casing with
 * underscores read as spaces, a name normaliser that strips spaces and newlines before
 * title-casing, and null-or-empty tests and conversions.
 */
package com.prilelin.common.format;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;

public final class StringsKt {
    public static final String toTitleCase(String text) {
        Intrinsics.checkParameterIsNotNull(text, "receiver$0");
        // "hELLO_wORLD" becomes "hELLO wORLD" here and "Hello World" after the loop.
        String replaced = kotlin.text.StringsKt.replace(text, '_', ' ', false);
        StringBuilder builder = new StringBuilder(replaced);
        // The first non-whitespace character of each word is upper-cased, the rest lower-cased
        boolean capitalizeNext = true;
        int lastIndex = replaced.length() - 1;
        int index = 0;
        // For an empty string lastIndex is -1, so the loop is skipped and "" is returned.
        if(index <= lastIndex) {
            do {
                char current = builder.charAt(index);
                if(capitalizeNext) {
                    if(!CharsKt.isWhitespace(current)) {
                        builder.setCharAt(index, Character.toTitleCase(current));
                        capitalizeNext = false;
                    }
                } else if(CharsKt.isWhitespace(current)) {
                    // Whitespace itself is left untouched; it only marks the next non-whitespace
                    // character for title-casing.
                    capitalizeNext = true;
                } else {
                    builder.setCharAt(index, Character.toLowerCase(current));
                }

                // The exit test comes before the increment, so the last index is processed exactly
                // once.
                if(index == lastIndex) {
                    break;
                }

                index = index + 1;
            } while(true);
        }

        String result = builder.toString();
        Intrinsics.checkExpressionValueIsNotNull(result, "builder.toString()");
        return result;
    }

    /**
     * True for null and "", false for " " because whitespace is not treated as empty.
     */
    public static final boolean isNullOrEmpty(String value) {
        CharSequence sequence = value;
        boolean result = false;
        boolean nullOrEmpty;
        if(sequence != null && sequence.length() != 0) {
            nullOrEmpty = false;
        } else {
            nullOrEmpty = true;
        }

        if(nullOrEmpty) {
            result = true;
        }

        return result;
    }

    public static final String normalizeName(String name) {
        Intrinsics.checkParameterIsNotNull(name, "receiver$0");
        // "mary ann\n" becomes "maryann" and then "Maryann". Only the first letter is capitalised
        // once spaces are gone, while tabs still split words in toTitleCase.
        name = kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(name, " ", "", false), "\n", "", false);
        return toTitleCase(name);
    }

    /**
     * Returns null for null or "", otherwise the same string unchanged.
     */
    public static final String nullIfEmpty(String value) {
        boolean notEmpty;
        if(value != null && value.length() > 0) {
            notEmpty = true;
        } else {
            notEmpty = false;
        }

        if(!notEmpty) {
            value = null;
        }

        return value;
    }
}
