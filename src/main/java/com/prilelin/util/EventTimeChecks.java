/*
 * Runs a callback only when enough time has passed since an event recorded in an EventTimePref.
 * runIfTimeElapsed converts a millisecond delta into the chosen unit with TimeUnits and compares
 * it with the pref's elapsed count in that same unit; runIfMonthPassed is the one-month shortcut.
 * The check never writes to the pref, so once the threshold is reached the action runs on every
 * call.
 */
package com.prilelin.util;

import com.prilelin.data.prefs.EventTimePref;
import com.prilelin.util.TimeUnits.TimeUnit2;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class EventTimeChecks {
  public static final EventTimeChecks instance;

  public static final void runIfMonthPassed(EventTimePref eventTimePref, Function0<Unit> action) {
    Intrinsics.checkParameterIsNotNull(eventTimePref, "eventTimePref");
    Intrinsics.checkParameterIsNotNull(action, "action");
    // This delta is the thirty-day month that toMonths divides by, so it becomes 1 and the action
    // runs once monthsFromLastEvent() is at least 1.
    runIfTimeElapsed(eventTimePref, 2592000000L, TimeUnit2.Months, action);
  }

  public static final void runIfTimeElapsed(EventTimePref eventTimePref, long timeDelta, TimeUnit2 timeUnit, Function0<Unit> action) {
    Intrinsics.checkParameterIsNotNull(eventTimePref, "eventTimePref");
    Intrinsics.checkParameterIsNotNull(timeUnit, "timeUnit");
    Intrinsics.checkParameterIsNotNull(action, "action");
    boolean elapsed;
    // Conversion truncates to whole units, so with Hours a delta of 5400000 ms becomes 1 and a
    // single elapsed hour is enough.
    switch(timeUnit) {
    case Seconds:
      elapsed = eventTimePref.secondsFromLastEvent() >= TimeUnits.instance.toSeconds(timeDelta);
      break;
    case Minutes:
      elapsed = eventTimePref.minutesFromLastEvent() >= TimeUnits.instance.toMinutes(timeDelta);
      break;
    case Hours:
      elapsed = eventTimePref.hoursFromLastEvent() >= TimeUnits.instance.toHours(timeDelta);
      break;
    case Days:
      elapsed = eventTimePref.daysFromLastEvent() >= TimeUnits.instance.toDays(timeDelta);
      break;
    case Weeks:
      elapsed = eventTimePref.weeksFromLastEvent() >= TimeUnits.instance.toWeeks(timeDelta);
      break;
    case Months:
      elapsed = eventTimePref.monthsFromLastEvent() >= TimeUnits.instance.toMonths(timeDelta);
      break;
    case Years:
      elapsed = eventTimePref.yearsFromLastEvent() >= TimeUnits.instance.toYears(timeDelta);
      break;
    default:
      throw new NoWhenBranchMatchedException();
    }

    boolean passed = elapsed;
    if (passed) {
      // The action runs synchronously on the calling thread, after the comparison.
      action.invoke();
    }

  }

  private EventTimeChecks() {
  }

  static {
    EventTimeChecks created = new EventTimeChecks();
    instance = created;
  }
}
