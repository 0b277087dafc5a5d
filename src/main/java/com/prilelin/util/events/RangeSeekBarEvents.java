/*
 * Exposes RangeSeekBar changes as RxJava 1 observables. changeEvents uses a RangeSeekBarObservable
 * as the subscribe action, and valueChanges keeps only the events whose values changed.
 */
package com.prilelin.util.events;

import android.support.annotation.CheckResult;

import org.florescu.android.rangeseekbar.RangeSeekBar;

import rx.Observable;
import rx.functions.Func1;

/**
 * Provides an event stream for values changes from a RangeSeekBar widget.
 */
public final class RangeSeekBarEvents {

    @CheckResult
    public static final <T extends Number> Observable<RangeSeekBarEvent<T>> changeEvents(RangeSeekBar<T> rangeSeekBar) {
        // unsafeCreate adds no safe-subscriber wrapper, so the subscribe action must keep the
        // Observable contract itself.
        return Observable.unsafeCreate((Observable.OnSubscribe)(new RangeSeekBarObservable(rangeSeekBar)));
    }

    public static final <T extends Number> Observable<RangeSeekBarEvent<T>> valueChanges(RangeSeekBar<T> rangeSeekBar) {
        return changeEvents(rangeSeekBar).filter((Func1)ValuesChangedFilter.instance);
    }
}
