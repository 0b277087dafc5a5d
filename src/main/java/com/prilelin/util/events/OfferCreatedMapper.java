/*
 * Maps every Offer payload to the OfferCreated update constant and drops the payload's contents;
 * PusherEventStreams uses the shared stateless instance.
 */
package com.prilelin.util.events;

import com.prilelin.api.models.Offer;

import rx.functions.Func1;

final class OfferCreatedMapper<T, R> implements Func1<T, R> {
    public static final OfferCreatedMapper instance = new OfferCreatedMapper();

    @Override public final R call(final T anyMsg) {
        // Input that is not an Offer throws ClassCastException.
        return (R) this.toEvent(
            (Offer) anyMsg);
    }

   public final PusherEventStreams.RealtimeUpdate toEvent(Offer it) {
      return PusherEventStreams.RealtimeUpdate.OfferCreated;
   }
}
