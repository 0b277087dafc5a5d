/*
 * Raw Func1 used as a filter predicate. It casts each item to RangeSeekBarEvent and returns the
 * item's isValuesChanged flag, boxed as an Object.
 */
package com.prilelin.util.events;

import rx.functions.Func1;

final class ValuesChangedFilter<T, R> implements Func1 {
    public static final ValuesChangedFilter instance = new ValuesChangedFilter();

    public final boolean valuesChanged(RangeSeekBarEvent<?> it) {
        return it.isValuesChanged();
    }

    @Override
    public Object call(Object t) {
        return this.valuesChanged((RangeSeekBarEvent) t);
    }
}
