/*
 * Formats percentage text while it is typed. Empty text comes back unchanged and a lone "."
 * becomes "0.%". Any other text is reduced with the shared non-numeric regex from RegexHolder and
 * given a "%" suffix, with a missing whole part or a dangling dot handled specially. stripToDigits
 * applies the same reduction and adds no suffix.
 */
package com.prilelin.common.format;

import com.prilelin.common.util.RegexHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PercentFormatter {
    public static final PercentFormatter INSTANCE = new PercentFormatter();

    public final String formatPercent(String text) {
        Intrinsics.checkParameterIsNotNull(text, "text");
        CharSequence sequence = text;
        boolean isEmpty;
        if (sequence.length() == 0) {
            isEmpty = true;
        } else {
            isEmpty = false;
        }

        if (isEmpty) {
            return text;
        } else if (Intrinsics.areEqual(text, "."))
            return "0.%";
        else {
            String digits = RegexHolder.instance.getNonNumericRegex().replace(sequence, "");
            sequence = digits;
            if (sequence.length() == 0) {
                isEmpty = true;
            } else {
                isEmpty = false;
            }

            String result;
            resultChosen: {
                if (isEmpty) {
                    // If the reduction leaves nothing, the result is "" rather than a bare "%".
                    result = "";
                } else {
                    // A trailing dot is still being typed, so it is kept as is
                    if (StringsKt.last(sequence) != '.') {
                        // Reached only when the last character is not a dot, so a dot here has
                        // text after it.
                        if (StringsKt.contains(sequence, '.', false)) {
                            // The split happens at the first dot: "1.2.3" gives whole "1" and
                            // fraction "2.3", so the result is "1.2.3%".
                            String whole = StringsKt.substringBefore(digits, ".", "");
                            String fraction = StringsKt.substringAfter(digits, ".", "");
                            CharSequence wholeSequence = whole;
                            if (StringsKt.isBlank(wholeSequence) && !StringsKt.isBlank(fraction)) {
                                // ".5" has an empty whole part, so a leading zero is added:
                                // "0.5%".
                                result = "0." + fraction + "%";
                            } else if (StringsKt.isBlank(fraction) && !StringsKt.isBlank(wholeSequence)) {
                                result = whole + "%";
                            } else {
                                // "12.50" keeps both parts as typed: "12.50%".
                                result = whole + "." + fraction + "%";
                            }
                            break resultChosen;
                        }
                    }

                    // Covers text with no dot ("42" gives "42%") and text ending in a dot ("5."
                    // gives "5.%").
                    result = digits + "%";
                }
            }

            return result;
        }
    }

    public final String stripToDigits(String text) {
        Intrinsics.checkParameterIsNotNull(text, "text");
        CharSequence sequence = text;
        // Same reduction as formatPercent, with no "%" and no special cases.
        return RegexHolder.instance.getNonNumericRegex().replace(sequence, "");
    }

    private PercentFormatter() {
    }
}
