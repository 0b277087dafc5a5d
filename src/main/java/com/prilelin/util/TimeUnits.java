/*
 * Converts millisecond durations into whole seconds, minutes, hours, days, weeks, months and years
 * by integer division; TimeUnit2 names these units so EventTimeChecks can pick a conversion.
 */
package com.prilelin.util;

public final class TimeUnits {
    public static final TimeUnits instance;

    public final long toSeconds(long millis) {
        // Integer division truncates toward zero, so 1999 ms gives 1 second and a negative input
        // also rounds toward zero.
        return millis / (long)1000;
    }

    public final long toMinutes(long millis) {
        return millis / (long)60000;
    }

    public final long toHours(long millis) {
        return millis / (long)3600000;
    }

    public final long toDays(long millis) {
        return millis / (long)86400000;
    }

    public final long toWeeks(long millis) {
        return millis / (long)604800000;
    }

    // A month is counted as 30 days.
    public final long toMonths(long millis) {
        return millis / 2592000000L;
    }

    // A year is counted as 365 days.
    public final long toYears(long millis) {
        return millis / 31536000000L;
    }

    public static enum TimeUnit2 {
        Seconds,
        Minutes,
        Hours,
        Days,
        Weeks,
        Months,
        Years;
    }

    private TimeUnits() {
    }

    static {
        TimeUnits created = new TimeUnits();
        instance = created;
    }
}
