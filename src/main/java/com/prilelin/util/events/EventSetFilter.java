/*
 * Predicate that keeps only RealtimeUpdate items contained in the given EnumSet.
 */
package com.prilelin.util.events;

import java.util.EnumSet;

import io.reactivex.functions.Predicate;

final class EventSetFilter<T> implements Predicate<T> {

    final EnumSet set;

    public final boolean isInSet(PusherEventStreams.RealtimeUpdate it) {
        return this.set.contains(it);
    }

    @Override
    public boolean test(Object t) {
        // Casts every item, so an item of any other type throws ClassCastException.
        return this.isInSet((PusherEventStreams.RealtimeUpdate) t);
    }

    EventSetFilter(EnumSet set) {
        this.set = set;
    }
}
