/*
 * Static true/false checks on text and dates entered by users. The regexes are compiled once into
 * static fields and shared by every call. The private helpers are reached through INSTANCE.
 */
package com.prilelin.util;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

/**
 * Utility for validating user input
 */
public final class InputValidator {

    public static final InputValidator INSTANCE = new InputValidator();

    private final static int[] digitWeights = new int[] {1, 2, 3, 4, 5, 6, 7, 8, 0, 1, 2, 3, 4, 5, 0, 7, 0, 9, 2, 3, 4, 5, 6, 7, 8, 9};
    private final static int[] checkWeights = new int[] {8, 7, 6, 5, 4, 3, 2, 10, 0, 9, 8, 7, 6, 5, 4, 3, 2};

    private final static Regex emailPattern = new Regex("[a-zA-Z0-9+._%\\-+]{1,256}@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+");
    private final static Regex nonDigitPattern = new Regex("[^\\d]");
    private final static Regex alphanumericPattern = new Regex("^[a-zA-Z0-9]*$");
    private final static Regex trailingWhitespacePattern = new Regex("(^$)|(\\s+$)");

    private InputValidator() {}

    public static final boolean isValidEmail(CharSequence target) {
        Intrinsics.checkParameterIsNotNull(target, "target");
        return !INSTANCE.isNullOrEmpty(target) && emailPattern.matches(target);
    }

    public static final boolean isPast(Date date) {
        // Strictly before the current instant. Null gives false.
        return date != null && date.before(new Date());
    }

    public static final boolean isValidPhoneNumber(CharSequence phoneNumber) {
        if (phoneNumber == null) {
            return false;
        }

        // All non-digits are removed first. "(555) 123-4567" becomes ten digits and passes.
        // "1-555-123-4567" has eleven digits and fails, and so does any ten-digit string starting
        // with 1.
        String digitsOnly = nonDigitPattern.replace(phoneNumber.toString(), "");

        return digitsOnly.length() == 10 && digitsOnly.charAt(0) != '1';
    }

    public static final boolean isMinLengthAfterTrim(CharSequence target) {
        Intrinsics.checkParameterIsNotNull(target, "target");
        // String.trim drops characters up to and including space, matching trimmedLength. "
        // abcdefgh " trims to 8 characters and passes.
        return hasNonWhitespace(target) && target.toString().trim().length() >= 8;
    }

    public static final boolean isValidSsn(CharSequence target) {
        Intrinsics.checkParameterIsNotNull(target, "target");
        // Only hyphens are removed, and length is the only test afterwards. "123-45-6789" gives
        // nine characters and passes, and so would any nine characters.
        String ssn = StringsKt.replace(target.toString(), "-", "", false);

        return !INSTANCE.isNullOrEmpty(ssn) && ssn.length() == 9;
    }

    public static final boolean hasNonWhitespace(CharSequence sequence) {
        return sequence != null && INSTANCE.trimmedLength(sequence) > 0;
    }

    private boolean isNullOrEmpty(CharSequence sequence) {
        return sequence == null || sequence.length() == 0;
    }

    /**
     * Length of the sequence without leading and trailing characters up to and including a space.
     */
    private int trimmedLength(CharSequence s) {
        int len = s.length();

        int start;
        // Code points up to 32 cover space and the control characters.
        for(start = 0; start < len && s.charAt(start) <= 32; ++start) {
            ;
        }

        while(len > start && s.charAt(len - 1) <= 32) {
            --len;
        }

        // For an all-whitespace sequence, start reaches len and the result is 0.
        return len - start;
    }
}
