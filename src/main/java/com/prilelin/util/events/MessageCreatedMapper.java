/*
 * Maps every Message payload to the MessageCreated update constant and drops the payload's
 * contents; PusherEventStreams uses the shared stateless instance.
 */
package com.prilelin.util.events;

import com.prilelin.api.models.Message;

import rx.functions.Func1;

final class MessageCreatedMapper<T, R> implements Func1<T, R> {
    public static final MessageCreatedMapper instance = new MessageCreatedMapper();

    @Override public final R call(final T anyMsg) {
        // Input that is not a Message throws ClassCastException.
        return (R) this.toEvent(
            (Message) anyMsg);
    }

    public final PusherEventStreams.RealtimeUpdate toEvent(Message it) {
      return PusherEventStreams.RealtimeUpdate.MessageCreated;
   }
}
