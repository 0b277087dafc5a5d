/*
 * Maps each vehicle-sold signal, typed Void and carrying no data, to the VehicleSold constant.
 * Because Void has no instances, the cast succeeds only for null items.
 */
package com.prilelin.util.events;

import rx.functions.Func1;

final class VehicleSoldMapper<T, R> implements Func1<T, R> {
    public static final VehicleSoldMapper instance = new VehicleSoldMapper();

    @Override
    public final R call(final T n) {
        return (R) this.toEvent(
                (Void) n);
    }

    public final PusherEventStreams.RealtimeUpdate toEvent(Void it) {
        return PusherEventStreams.RealtimeUpdate.VehicleSold;
    }
}
