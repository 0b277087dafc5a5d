/*
 * Stores an event time in milliseconds through LongPref and reports how long ago it was. It does
 * this by subtracting the stored value from the current clock and converting the difference with
 * TimeUnits. Subclasses supply only key(). With the default of 0, an event that was never recorded
 * reads as elapsed since the epoch, so each FromLastEvent value comes out very large rather than
 * zero.
 */
package com.prilelin.data.prefs;

import android.content.SharedPreferences;

import com.prilelin.util.TimeUnits;

public abstract class EventTimePref extends LongPref {

    public final long secondsFromLastEvent() {
        return TimeUnits.instance.toSeconds(this.calculateTimePassed());
    }

    public final long minutesFromLastEvent() {
        return TimeUnits.instance.toMinutes(this.calculateTimePassed());
    }

    public final long hoursFromLastEvent() {
        return TimeUnits.instance.toHours(this.calculateTimePassed());
    }

    public final long daysFromLastEvent() {
        return TimeUnits.instance.toDays(this.calculateTimePassed());
    }

    public final long weeksFromLastEvent() {
        return TimeUnits.instance.toWeeks(this.calculateTimePassed());
    }

    public final long monthsFromLastEvent() {
        return TimeUnits.instance.toMonths(this.calculateTimePassed());
    }

    public final long yearsFromLastEvent() {
        return TimeUnits.instance.toYears(this.calculateTimePassed());
    }

    public final void setLastEventTime(long timeMillis) {
        this.set(timeMillis);
    }

    public final void setLastEventToNow() {
        this.set(System.currentTimeMillis());
    }

    private final long calculateTimePassed() {
        // A stored time later than now, for example after a clock change, gives a negative result.
        return System.currentTimeMillis() - this.get();
    }

    @Override
    protected long defaultVal() {
        return 0L;
    }

    public EventTimePref(SharedPreferences sharedPreferences) {
        super(sharedPreferences);
    }
}
