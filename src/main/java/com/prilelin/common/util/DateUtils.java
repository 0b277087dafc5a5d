package com.prilelin.common.util;

import android.text.format.DateFormat;

import timber.log.Timber;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Utility methods for date functions.
 */
public class DateUtils {

    /**
     * Strips non-digits, then puts a slash after two digits for 2 to 6 digits: "122025" gives
     * "12/2025", "12" gives "12/", and 1 or 7+ digits come back bare.
     */
    public static String formatPartialDate(String dirty) {
        String number = dirty.replaceAll("\\D", "");
        if ( number.length() >= 2 && number.length() <= 6 )
            return number.substring(0, 2) + "/" + number.substring(2);
        return number;
    }

    /**
     * Progressive mask for typing a date: "123" gives "12/3", "12152013" gives "12/15/2013"; 1 or
     * 10+ digits come back bare.
     */
    public static String formatDateInput(String dirty) {
        String number = dirty.replaceAll("\\D", "");
        if ( number.length() >= 2 && number.length() <= 3 )
            return number.substring(0, 2) + "/" + number.substring(2);
        else if ( number.length() >= 4 && number.length() <= 9 )
            return number.substring(0, 2) + "/" + number.substring(2, 4) + "/" + number.substring(4);
        return number;
    }

    /**
     * Returns a short relative time string such as 5m, 3h or 2d,
     * or null if the time lies in the future or is not positive.
     */
    public static String formatTimeAgo(long timeToFormatLong) {

        /*
         * HOW IT WORKS:
         *
         * shift the passed in date to local time, compare it with now
         * and return the smallest fitting unit
         */

        Date date = new Date(timeToFormatLong);

        // The future check, the non-positive check and the difference all use these zone-shifted
        // millis against the unshifted current time.
        final Calendar timeToFormat = toLocalCalendar(date);
        final long timeToFormatMillis = timeToFormat.getTimeInMillis();

        final long now = System.currentTimeMillis();

        if (timeToFormatMillis > now || timeToFormatMillis <= 0) {
            Timber.w("Error in getTimeAgo calculation.");
            return null;
        }

        final long difference = now - timeToFormatMillis;

        // Anything under two minutes reads "1m"; 45 minutes gives "45m", 50 to 89 minutes "an hour
        // ago".
        if (difference < (60 * 1000)) { // < 1m
            return "1m";
        } else if (difference < (2 * 60 * 1000)) { // < 2m
            return "1m";
        } else if (difference < (50 * 60 * 1000)) { // < 50m
            return (difference / (60 * 1000)) + "m";
        } else if (difference < (90 * 60 * 1000)) { // < 90m
            return "an hour ago";
        } else if (difference < (24 * 60 * 60 * 1000)) { // < 24h
            return (difference / (60 * 60 * 1000)) + "h";
        }

        return (difference / (24 * 60 * 60 * 1000)) + "d";
    }

    /**
     * Get # of months between two dates
     */
    public static int monthsBetween(Date fromDate, Date toDate) {
        // Counts month steps in the default zone and ignores days: Jan 31 to Feb 1 is 1, Feb 1 to
        // Feb 28 is 0; negative when toDate is earlier.
        Calendar cal_from = new GregorianCalendar();
        cal_from.setTime(fromDate);
        Calendar cal_to = new GregorianCalendar();
        cal_to.setTime(toDate);

        return (cal_to.get(Calendar.YEAR) - cal_from.get(Calendar.YEAR)) * 12
                + (cal_to.get(Calendar.MONTH) - cal_from.get(Calendar.MONTH));
    }

    /**
     * Compares full instants, so a time earlier today already counts as past.
     */
    public static boolean isInPast(Date actualDate) {

        Calendar actualDateCalendar = new GregorianCalendar();
        actualDateCalendar.setTime(actualDate);
        Calendar today = new GregorianCalendar();
        today.setTime(Calendar.getInstance().getTime());

        return actualDateCalendar.before(today);
    }

    /**
     * Parses a string and uses regex to decide which date format to use.
     * <p/>
     * <ul>
     * <li>Supported - {yyyy-MM-dd}, {MM/dd/yyyy}, {MM/yyyy} or {MMMM d, yyyy}</li>
     * </ul>
     *
     * @param dateString The string to parse.
     * @return The date object or null if no match.
     */
    public static Date parseDateString(String dateString) {
        if (dateString != null) {
            // A string that fits a pattern but holds impossible values, such as "02/30/2020",
            // makes parseLocal throw instead of returning null. Month names are read in the default
            // locale.
            if (dateString.matches("\\d{4}-\\d{2}-\\d{2}")) {
                // matches yyyy-MM-dd
                return DateFormats.parseLocal(dateString, "yyyy-MM-dd");
            }
            else if (dateString.matches("\\d{2}/\\d{2}/\\d{4}")) {
                // matches MM/dd/yyyy
                return DateFormats.parseLocal(dateString, "MM/dd/yyyy");
            }
            else if (dateString.matches("\\d{2}/\\d{4}")) {
                // matches MM/yyyy
                return DateFormats.parseLocal(dateString, "MM/yyyy");
            }
            else if (dateString.matches("[A-z]{3,9}\\s\\d{1,2}\\,\\s\\d{4}")) {
                // matches MMMM d, yyyy
                return DateFormats.parseLocal(dateString, "MMMM' 'd', 'yyyy");
            }
        }
        return null;
    }

    /**
     * Converts a string in a variety of recognized formats to yyyy-MM-dd.
     * If the date string does not match any recognized format, then the string is
     * returned unchanged.
     *
     * @param dateString The string to convert to yyyy-MM-dd.
     * @return The date string in yyyy-MM-dd format or the original date string
     * if no format matches.
     */
    public static String toIsoDate(String dateString) {
        if (dateString != null) {
            // "12/15/2013" and "December 15, 2013" both become "2013-12-15"; "12/2013" and null
            // come back unchanged.
            if (dateString.matches("\\d{4}-\\d{2}-\\d{2}")) {
                return dateString;
            }
            else if (dateString.matches("\\d{2}/\\d{2}/\\d{4}") ||
                    dateString.matches("[A-z]{3,9}\\s\\d{1,2}\\,\\s\\d{4}")) {
                return formatIsoDate(parseDateString(dateString));
            }
        }

        return dateString;
    }

    /**
     * Formats a date to a string in the format yyyy-MM-dd (ISO).
     *
     * @param date The date object to format.
     * @return The date string in yyyy-MM-dd format.
     */
    public static String formatIsoDate(Date date) {
        // Uses the default locale and time zone.
        return DateFormats.formatLocal(date, "yyyy-MM-dd");
    }

    public static String toUsDate(String dateString) {
        if (dateString != null) {
            // "2013-12-15" becomes "12/15/2013"; null and other formats come back unchanged.
            if (dateString.matches("\\d{2}/\\d{2}/\\d{4}")) {
                return dateString;
            }
            else if (dateString.matches("\\d{4}-\\d{2}-\\d{2}")) {
                return formatUsDate(parseDateString(dateString));
            }
        }

        return dateString;
    }

    /**
     * Format a date using US shortDate format...    12/15/2013
     */
    public static String formatUsDate(Date date) {
        return DateFormats.formatLocal(date, "MM/dd/yyyy");
    }

    /**
     * Gives the same output as formatUsDate.
     */
    public static String formatShortDate(Date date) {
        return DateFormats.formatLocal(date, "MM/dd/yyyy");
    }

    public static String formatLongDate(Date date) {
        // The month name comes from the default locale, e.g. "December 15, 2013" in English.
        return DateFormats.formatLocal(date, "MMMM' 'd', 'yyyy");
    }

    /**
     * Converts yyyy-MM-dd and MM/dd/yyyy to the long form; MM/yyyy, null and unknown strings come
     * back unchanged.
     */
    public static String toLongDate(String dateString) {
        if (dateString != null) {
            if (dateString.matches("[A-z]{3,9}\\s\\d{1,2}\\,\\s\\d{4}")) {
                return dateString;
            }
            else if (dateString.matches("\\d{4}-\\d{2}-\\d{2}") ||
                    dateString.matches("\\d{2}/\\d{2}/\\d{4}")) {
                return formatLongDate(parseDateString(dateString));
            }
        }

        return dateString;
    }

    /**
     * Branches are tried in order and the first match wins; the server's date is shifted to local
     * time (as formatTimeAgo does) and compared with the device's own clock, which needs no shift.
     */
    public static String formatDayLabel(Date dateToFormat) {
        final Calendar timeToFormat = toLocalCalendar(dateToFormat);
        final Calendar currentTime = Calendar.getInstance();

        // if today, just show time: 1:45pm
        if (isDaysBefore(currentTime, timeToFormat, 0)) {
            return DateFormat.format("h:mm aa", timeToFormat).toString();
        } else
            // if yesterday, just show "Yesterday"
            if (isDaysBefore(currentTime, timeToFormat, 1)) {
                return "Yesterday";

                // if within same year, just show month day: May 11
            } else
                if (currentTime.get(Calendar.YEAR) == timeToFormat.get(Calendar.YEAR)) {
                    return DateFormat.format("MMM d", timeToFormat).toString();
                }

        return DateFormat.format("MMM d yyyy", timeToFormat).toString();
    }

    /**
     * Takes a values.millis date value (Date.getTime()) and formats a human readable
     * relative date/time string.
     *
     * @param timeSinceEpochMillis The timestamp in GMT to Convert
     * @return the formatted date string (translated to users timezone)
     */
    public static String formatChatTime(long timeSinceEpochMillis) {
        Date dateToFormat = new Date(timeSinceEpochMillis);

        /*
         * HOW IT WORKS:
         *
         * add timezone offset to the passed in time, compare it with the current device time,
         * then return results properly formatted for chat...
         * today:       today at 1:40pm
         * yesterday:   yesterday
         * this year:   Oct 19 at 8:14pm
         * year(s) ago: May 23, 2012 at 4:13pm
         */

        final Calendar timeToFormat = toLocalCalendar(dateToFormat);
        final Calendar currentTime = Calendar.getInstance();

        // if today, just show time: today at 1:45pm
        if (isDaysBefore(currentTime, timeToFormat, 0)) {
            return DateFormat.format("'today at' h:mm aa", timeToFormat).toString();
        }

        // if yesterday, just show "yesterday"
        if (isDaysBefore(currentTime, timeToFormat, 1)) {
            return "yesterday";
        }

        // if within same year, just show month day: Oct 23 at 3:24pm
        if (currentTime.get(Calendar.YEAR) == timeToFormat.get(Calendar.YEAR)) {
            return DateFormat.format("MMM d 'at' h:mm aa", timeToFormat).toString();
        }

        // else, return long month day, year at time:  May 23, 2012 at 4:13pm
        return DateFormat.format("MMM d, yyyy 'at' h:mm aa", timeToFormat).toString();
    }

    /**
     * Shifts a given date by the default time zone's offset to GMT, including
     * the daylight saving offset when the date lies in daylight saving time.
     *
     * @param date The GMT date
     * @return The localized date (by returning a Calendar object)
     */
    private static Calendar toLocalCalendar(Date date) {
        // DST is decided from the original instant. The returned Calendar still uses the default
        // zone and its millis already include the offset: at UTC-5 without DST, 15:00 UTC becomes
        // the instant 10:00 UTC.
        long dateInMillis = date.getTime();
        TimeZone tz = TimeZone.getDefault();
        int offsetFromUTC = tz.getRawOffset(); // offset without daylight saving
        if (tz.inDaylightTime(date)) {
            offsetFromUTC += tz.getDSTSavings();
        }

        Calendar localizedCal = Calendar.getInstance();
        long offsetMillis = dateInMillis + offsetFromUTC;
        localizedCal.setTimeInMillis(offsetMillis);
        return localizedCal;
    }

    private static boolean isDaysBefore(Calendar current, Calendar time, int days) {
        Calendar day = (Calendar) current.clone();
        day.add(Calendar.DATE, -days);
        return day.get(Calendar.YEAR) == time.get(Calendar.YEAR)
                && day.get(Calendar.DAY_OF_YEAR) == time.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Same result as isInPast.
     */
    public static boolean isPastDate(final Date date) {
        return isInPast(date);
    }

    /**
     * "36 mo" gives "36 Months", "1" gives "1 Months", and input with no digits gives "".
     */
    public static String formatMonthsLabel(final String months) {
        String m = months.replaceAll("\\D", "");
        if (m.length() <= 0) {
            return m;
        }
        return m + " Months";
    }

    /**
     * "12/15/2013" becomes "12152013"; null input throws.
     */
    public static String digitsOnly(final String some) {
        return some.replaceAll("\\D", "");
    }
}
