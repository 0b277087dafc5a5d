/*
 * Checks the static input validators and the ID formatter against valid and invalid samples,
 * including empty, null and whitespace-only input.
 */
package com.prilelin.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class InputValidatorTest {
    @Test
    public void emailNeedsUserDomainAndTopLevel() {
        // A plus tag in the user part and a subdomain are both accepted.
        assertTrue(InputValidator.isValidEmail("ann.smith+cars@mail.example.com"));
        // A domain with no dot, and so no top-level part, is rejected.
        assertFalse(InputValidator.isValidEmail("ann.smith@localhost"));
        assertFalse(InputValidator.isValidEmail(""));
    }

    @Test
    public void phoneIsTenDigitsNotStartingWithOne() {
        assertTrue(InputValidator.isValidPhoneNumber("(555) 123-4567"));
        // A leading country code 1 makes the input eleven digits, so it fails.
        assertFalse(InputValidator.isValidPhoneNumber("1 555 123 4567"));
        // This input has ten digits but starts with 1, so it still fails.
        assertFalse(InputValidator.isValidPhoneNumber("155-512-3456"));
        // Null input returns false rather than throwing.
        assertFalse(InputValidator.isValidPhoneNumber(null));
    }

    @Test
    public void ssnIsNineCharactersWithoutHyphens() {
        assertTrue(InputValidator.isValidSsn("123-45-6789"));
        // With the hyphens removed, only eight characters remain, one short of nine.
        assertFalse(InputValidator.isValidSsn("123-45-678"));
    }

    @Test
    public void minLengthCountsTrimmedText() {
        // The trimmed text "abcdefgh" has 8 characters and passes, while the 7-character "abcdefg"
        // fails, so the minimum is 8.
        assertTrue(InputValidator.isMinLengthAfterTrim("  abcdefgh "));
        assertFalse(InputValidator.isMinLengthAfterTrim("  abcdefg  "));
        // Whitespace-only input trims to empty and fails.
        assertFalse(InputValidator.isMinLengthAfterTrim("          "));
    }

    @Test
    public void prequalIdKeepsOnlyItsDigits() {
        // The digits are kept and the leading zeros are dropped, so "PQ-00123" becomes 123.
        assertEquals(123, IdFormatter.INSTANCE.parsePrequalId("PQ-00123"));
        assertEquals("VehicleId: 7", IdFormatter.INSTANCE.formatVehicleId(7));
    }
}
