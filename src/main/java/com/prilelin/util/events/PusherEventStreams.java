/*
 * Combines the client's separate RxJava 1 event sources into one RxJava 2 stream of update kinds.
 * streamOf turns its varargs into an EnumSet. It maps each payload of each source to a fixed enum
 * constant, converts the source to RxJava 2, merges all seven sources and filters out kinds that
 * were not requested. Subscribers learn only which kind of update arrived; payloads are never
 * passed on.
 */
package com.prilelin.util.events;

import com.prilelin.singletons.MeChannelPusherClient;

import java.util.Arrays;
import java.util.EnumSet;

import io.reactivex.Observable;

/**
 * An easy/safe interface for accessing Pusher streams via RxJava Observables.
 */
public final class PusherEventStreams {

    public static final PusherEventStreams instance = new PusherEventStreams();

    private PusherEventStreams() {}

    /**
     * All PusherEvent stream types
     */
    public enum RealtimeUpdate {
        ConversationCreated,
        FinalChecklist,
        MessageCreated,
        OfferCreated,
        OfferUpdated,
        OfferDestroyed,
        TodosUpdated,
        VehicleSold
    }

    /**
     * Returns a stream that emits the given PusherEvents.
     *
     * Example usage:
     *
     * {@code
     * PusherEventStreams.instance.streamOf(client,
     *     RealtimeUpdate.MessageCreated,
     *     RealtimeUpdate.OfferCreated
     * )
     * }
     */
    public Observable<RealtimeUpdate> streamOf(
            MeChannelPusherClient client, RealtimeUpdate... evs) {


        // EnumSet.of needs a first element, so an empty argument list is rejected before any
        // source is touched.
        if (evs.length == 0) {
            throw new IllegalArgumentException("must specify at least one PusherEvent");
        }

        final EnumSet<RealtimeUpdate> eventSet;

        if (evs.length == 1) {
            eventSet = EnumSet.of(evs[0]);
        } else {
            // EnumSet.of takes the first element separately from the rest. For example,
            // (MessageCreated, OfferCreated, MessageCreated) gives {MessageCreated, OfferCreated},
            // because duplicates collapse.
            eventSet = EnumSet.of(evs[0],
                    Arrays.copyOfRange(evs, 1, evs.length));
        }

        // All seven sources are subscribed whatever was requested, and the filter runs after the
        // merge. An error from any source therefore ends the merged stream.
        return Observable.merge((Iterable) Arrays.asList(
                hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(client.finalChecklistEvent().map(FinalChecklistMapper.instance)),
                hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(client.todosUpdatedEvent().map(TodosUpdatedMapper.instance)),
                hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(client.messageCreatedEvent().map(MessageCreatedMapper.instance)),
                hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(client.offerCreatedEvent().map(OfferCreatedMapper.instance)),
                hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(client.offerDestroyedEvent().map(OfferDestroyedMapper.instance)),
                hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(client.offerUpdatedEvent().map(OfferUpdatedMapper.instance)),
                hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(client.vehicleSoldEvent().map(VehicleSoldMapper.instance))
        )).filter(new EventSetFilter(eventSet));
    }
}
