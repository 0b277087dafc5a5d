package com.prilelin.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateFormatter {


    /**
     * SimpleDateFormat is not thread-safe, so each call gets its own instance. Locale.US keeps
     * month and day numbering independent of the device locale.
     */
    private static final SimpleDateFormat createFormat(String format) {
        return new SimpleDateFormat(format, Locale.US);
    }

    /**
     * Formats a date as a string in the format MM/dd/yyyy.
     *
     * @param date the date to format
     * @return the formatted date
     */
    public static final String formatUsDate(Date date) {
        if (date != null) {
            // The default time zone applies, so the same Date can give a different day on devices
            // in other zones.
            String formatted = createFormat("MM/dd/yyyy").format(date);
            if (formatted != null) {
                return formatted;
            }
        }
        // A null date gives an empty string.
        return "";
    }

    /**
     * Formats a date as an ISO date string.
     *
     * @param date the date to format
     * @return the formatted date
     */
    public static final String formatIsoDate(Date date) {
        if (date != null) {
            String formatted = createFormat("yyyy-MM-dd").format(date);
            if (formatted != null) {
                return formatted;
            }
        }
        return "";
    }
}
