package com.prilelin.api;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.text.Regex;

/**
 * Utility class for parsing and formatting dates.
 */
public final class BlinkerDateFormat {
    public static final BlinkerDateFormat INSTANCE = new BlinkerDateFormat();

    private BlinkerDateFormat() {

    }

    /**
     * [A-z]{3,9}\s\d{1,2}\,\s\d{4}
     */
    private static final Regex LONG_REGEX = new Regex("[A-z]{3,9}\\s\\d{1,2}\\,\\s\\d{4}");

    /**
     * \d{4}-\d{2}-\d{2}
     */
    private static final Regex SHORT_REGEX = new Regex("\\d{4}-\\d{2}-\\d{2}");

    /**
     * The long format. (The 'Z' is written and expected as a literal character)
     */
    public static final String FORMAT_LONG = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

    /**
     * The short format, doesn't include the time, assumes it is 00:00.
     */
    public static final String FORMAT_SHORT = "yyyy-MM-dd";

    private static final SimpleDateFormat LONG_DATE_FORMAT = new SimpleDateFormat(FORMAT_LONG, Locale.US);

    private static final SimpleDateFormat SHORT_DATE_FORMAT = new SimpleDateFormat(FORMAT_SHORT, Locale.US);

    static {
        // Non-lenient parsing rejects out-of-range fields such as month 13 instead of rolling them
        // into the next year.
        LONG_DATE_FORMAT.setLenient(false);
        SHORT_DATE_FORMAT.setLenient(false);
    }

    public final Regex getLONG_REGEX() {
        return LONG_REGEX;
    }

    public final Regex getSHORT_REGEX() {
        return SHORT_REGEX;
    }

    /**
     * Parses the text.
     * @param text the date text to parse
     * @return the parsed date
     */
    public static synchronized final Date from(String text) {
        try {
            // When SHORT_REGEX.matches(text) is true the short format parses; otherwise the text must
            // fit FORMAT_LONG. Neither format sets a time zone, so the default zone applies.
            return  SHORT_REGEX.matches(text) ?
                    SHORT_DATE_FORMAT.parse(text) :
                    LONG_DATE_FORMAT.parse(text);
        } catch (Throwable thrown) {
            // Checked ParseException is rethrown unchanged, so callers see it without a throws
            // clause.
            throw sneakyThrow(thrown);
        }
    }

    public static synchronized final String toShortFormat(Date date) {
        return SHORT_DATE_FORMAT.format(date);
    }

    public static synchronized final String toLongFormat(Date date) {
        return LONG_DATE_FORMAT.format(date);
    }

    public static final String to(Date date, String format) {
        // A null date gives null; the other format methods have no such check.
        if (date == null) {
            return null;
        }
        return new SimpleDateFormat(format, Locale.US).format(date);
    }

    /**
     * Rethrows the given throwable without declaring it as checked.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so the same throwable object propagates as is.
        throw (T) thrown;
    }
}
