/*
 * Converts between Date and its millisecond count since the epoch, so a date round-trips exactly;
 * a null Date makes dateToLong throw.
 */
package com.prilelin.features.prequal.data.sql.converters;

import java.util.Date;

public final class DateConverters {
    public static final DateConverters INSTANCE = new DateConverters();

    private DateConverters() {}

    public static final Date longToDate(long time) {
        return new Date(time);
    }

    public static final long dateToLong(Date date) {
        return date.getTime();
    }
}
