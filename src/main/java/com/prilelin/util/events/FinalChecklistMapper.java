/*
 * Maps every FinalChecklist payload to the FinalChecklist update constant and drops the payload's
 * contents; PusherEventStreams uses the shared stateless instance.
 */
package com.prilelin.util.events;

import com.prilelin.api.models.FinalChecklist;

import rx.functions.Func1;

final class FinalChecklistMapper<T, R> implements Func1<T, R> {
    public static final FinalChecklistMapper instance = new FinalChecklistMapper();

    @Override public final R call(final T anyMsg) {
        // Input that is not a FinalChecklist throws ClassCastException.
        return (R) this.toEvent(
            (FinalChecklist) anyMsg);
    }

    public final PusherEventStreams.RealtimeUpdate toEvent(FinalChecklist it) {
      return PusherEventStreams.RealtimeUpdate.FinalChecklist;
   }
}
