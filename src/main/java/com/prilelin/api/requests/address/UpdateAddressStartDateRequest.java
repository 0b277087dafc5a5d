/*
 * Request body holding an address start date as a string that must match BlinkerDateFormat's short
 * regex. The Date constructor formats the date with toShortFormat and delegates, so both paths go
 * through the same pattern check.
 */
package com.prilelin.api.requests.address;

import com.prilelin.api.BlinkerDateFormat;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateAddressStartDateRequest {
    private final String startDate;

    public final String getStartDate() {
        return this.startDate;
    }

    public UpdateAddressStartDateRequest(String startDate) throws Throwable {
        Intrinsics.checkParameterIsNotNull(startDate, "startDate");
        boolean contains;
        this.startDate = startDate;
        if (BlinkerDateFormat.INSTANCE.getSHORT_REGEX().matches(this.startDate)) {
            contains = true;
        } else {
            contains = false;
        }
        // The field is assigned before this check, but a failing value never escapes because the
        // constructor throws.
        if (!contains) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Invalid date format, must be ");
            stringBuilder.append(BlinkerDateFormat.INSTANCE.getSHORT_REGEX());
            // Callers receive an unchecked RuntimeException whose message includes the expected
            // pattern's string form.
            throw new RuntimeException(stringBuilder.toString());
        }
    }

    public UpdateAddressStartDateRequest(Date date) throws Throwable {
        this(BlinkerDateFormat.toShortFormat(checkDate(date)));
    }

    // null check has to run before the delegating constructor call
    private static Date checkDate(Date date) {
        Intrinsics.checkParameterIsNotNull(date, "date");
        return date;
    }
}
