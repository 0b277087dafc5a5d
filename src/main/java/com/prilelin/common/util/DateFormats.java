/*
 * Converts between Date and String with SimpleDateFormat patterns, either in the device's default
 * time zone or in UTC. Every public method builds a fresh non-lenient formatter from one of two
 * private factories, so no formatter instance is shared between callers or threads.
 */
package com.prilelin.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateFormats {

    private static final TimeZone utcTimeZone = TimeZone.getTimeZone("UTC");

    /**
     * Parsing and formatting both happen in UTC, so only the text layout changes: for example
     * "2020-03-05" with yyyy-MM-dd to MM/dd/yyyy gives "03/05/2020" whatever the device zone is.
     */
    public static String reformatDate(String dateStr, String oldFormat, String newFormat) {
        Date date = DateFormats.parseUtc(dateStr, oldFormat);
        return DateFormats.formatUtc(date, newFormat);
    }

        public static String formatLocal(Date date, String format) {
            return newLocalFormat(format).format(date);
        }
        public static String formatUtc(Date date, String format) {
            return newUtcFormat(format).format(date);
        }

        public static Date parseUtc(String dateString, String format) {
            try {
                return newUtcFormat(format).parse(dateString);
            } catch (ParseException e) {
                // A ParseException, including one caused by strict range checking, surfaces as an
                // unchecked RuntimeException.
                throw new RuntimeException("error parsing date:" + dateString);
            }
        }

        public static Date parseLocal(String dateString, String format) {
            try {
                return newLocalFormat(format).parse(dateString);
            } catch (ParseException e) {
                throw new RuntimeException("error parsing dateString:" + dateString, e);
            }
        }

        private static SimpleDateFormat newLocalFormat(String pattern){
            SimpleDateFormat newFormat = new SimpleDateFormat(pattern, Locale.getDefault());
            // dont allow date & time strings that are out of range
            newFormat.setLenient(false);
            return newFormat;
        }

        private static SimpleDateFormat newUtcFormat(String pattern){
            SimpleDateFormat newFormat = new SimpleDateFormat(pattern, Locale.getDefault());
            // dont allow date & time strings that are out of range
            newFormat.setLenient(false);
            // Only this factory sets a zone; the local factory keeps the JVM default zone that
            // SimpleDateFormat starts with.
            newFormat.setTimeZone(utcTimeZone);
            return newFormat;
        }

}
