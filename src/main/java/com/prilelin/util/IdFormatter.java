/*
 * Formats vehicle and user ids as labelled strings and extracts an int from a prequal id by
 * dropping each non-digit character, through one shared instance.
 */
package com.prilelin.util;

import kotlin.text.Regex;

public final class IdFormatter {
    public static final IdFormatter INSTANCE = new IdFormatter();
    private static final Regex NON_DIGITS = new Regex("\\D");

    private IdFormatter() {
    }

    public final String formatVehicleId(int vehicleId) {
        StringBuilder sb = new StringBuilder();
        sb.append("VehicleId: ");
        sb.append(vehicleId);
        return sb.toString();
    }

    public final String formatUserId(int userId) {
        StringBuilder sb = new StringBuilder();
        sb.append("UserId: ");
        sb.append(userId);
        return sb.toString();
    }

    public final int parsePrequalId(String prequalId) {
        CharSequence charSequence = prequalId;
        // Example: "PQ-0042" becomes "0042" and then 42; a string with no digits, or more than an
        // int holds, throws NumberFormatException.
        return Integer.parseInt(NON_DIGITS.replace(charSequence, ""));
    }
}
