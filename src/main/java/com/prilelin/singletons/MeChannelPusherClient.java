/*
 * Turns events from one user's private Pusher channel into typed RxJava streams. The overridden
 * hooks supply the authorization URL, a channel name built from the environment and the user id,
 * and the list of event names to bind. onEvent maps each incoming event name to an enum constant,
 * parses the JSON payload where one is used, and pushes the result into the matching
 * PublishSubject. Callers subscribe through the read-only ...Event() methods. One process-wide
 * instance lives in a static field, and createInstance must run before getInstance.
 */
package com.prilelin.singletons;

import com.prilelin.api.models.FinalChecklist;
import com.prilelin.api.models.Message;
import com.prilelin.api.models.Offer;
import com.prilelin.api.responses.InboxResponse;
import com.prilelin.api.utils.EndpointProvider;
import com.prilelin.util.helpers.EnvironmentUtils;
import com.prilelin.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import rx.Observable;
import rx.subjects.PublishSubject;

public class MeChannelPusherClient extends BasePusherClient {
    /**
     * PublishSubjects emit only to subscribers present when onNext runs, so events that arrive
     * before a subscription are not replayed.
     */
    private final PublishSubject<InboxResponse> conversationCreatedSubject = PublishSubject.create();
    private final PublishSubject<FinalChecklist> finalChecklistSubject = PublishSubject.create();
    private final PublishSubject<Message> messageCreatedSubject = PublishSubject.create();
    private final PublishSubject<Offer> offerCreatedSubject = PublishSubject.create();
    private final PublishSubject<Offer> offerUpdatedSubject = PublishSubject.create();
    private final PublishSubject<Offer> offerDestroyedSubject = PublishSubject.create();
    /**
     * Typed as Object because the payload of this event is ignored and only a placeholder value is
     * emitted as a signal.
     */
    private final PublishSubject<Object> todosUpdatedSubject = PublishSubject.create();
    /**
     * A Void stream can only carry null, so subscribers get a bare "sold" signal with no data.
     */
    private final PublishSubject<Void> vehicleSoldSubject = PublishSubject.create();
    /**
     * Set at most once by createInstance and never cleared here.
     */
    private static MeChannelPusherClient client;

    public MeChannelPusherClient(String meId) {
        super(meId);
    }

    /**
     * Fails loudly instead of returning null, so a missing createInstance call shows up at the
     * first getInstance call.
     */
    public static MeChannelPusherClient getInstance() {
        if (client == null) {
            throw new RuntimeException("MeChannelPusherClient.createInstance(...) must be called before calling get instance");
        }
        return client;
    }

    /**
     * Only the first call creates the client, and later calls are ignored whatever meId they pass.
     */
    public static void createInstance(String meId) {
        if (client == null) {
            client = new MeChannelPusherClient(meId);
        }
    }

    @Override
    protected String getPusherAuthorizationUrl() {
        // Rebuilt on every call from the current environment rather than cached, so the URL always
        // matches getEnvironment() at the time it is requested.
        return EndpointProvider.ENDPOINTS.getBlinkerEndpoint(getEnvironment())+"/users/me/channel_auth";
    }

    @Override
    protected String getChannelName() {
        // For environment "staging" and meId "42" the result is "private-staging-user-42", and a
        // custom environment "abc" gives "private-feature-abc-user-42". The "private-" prefix
        // marks a Pusher private channel, which needs the authorization URL above.
        String environment = getEnvironment();
        String privateChannel = "private-";
        if (EnvironmentUtils.isCustomEnvironment(getEnvironment())) {
            privateChannel += "feature-";
        }
        return privateChannel + environment + "-user-" + getMeId();
    }

    @Override
    protected List<String> getEventNames() {
        // Collects every enum constant's name in declaration order. This includes Unknown, so the
        // empty string is also in the list.
        List<String> eventNames = new ArrayList<>();
        for (PusherEvent evt : PusherEvent.values()) {
            eventNames.add(evt.name);
        }
        return eventNames;
    }

    @Override
    protected void onEvent(String channelName, String eventName, String data) {
        // fromName never returns null: unmatched names, including a null eventName, map to Unknown
        // and fall to the default branch, where the event is dropped.
        switch (PusherEvent.fromName(eventName)) {
            case MessageCreated: {
                Message chatMessage = JsonUtils.fromJson(data, Message.class);
                messageCreatedSubject.onNext(chatMessage);
                break;
            }
            case ConversationCreated: {
                InboxResponse conversation = JsonUtils.fromJson(data, InboxResponse.class);
                conversationCreatedSubject.onNext(conversation);
                break;
            }
            case OfferCreated: {
                Offer offer = JsonUtils.fromJson(data, Offer.class);
                offerCreatedSubject.onNext(offer);
                break;
            }
            case OfferUpdated: {
                Offer offer = JsonUtils.fromJson(data, Offer.class);
                offerUpdatedSubject.onNext(offer);
                break;
            }
            case OfferDestroyed: {
                Offer offer = JsonUtils.fromJson(data, Offer.class);
                offerDestroyedSubject.onNext(offer);
                break;
            }
            case TodosUpdated: {
                // The incoming data is not parsed for this event, and an empty string is emitted
                // only to notify subscribers.
                todosUpdatedSubject.onNext("");
                break;
            }
            case FinalChecklist: {
                FinalChecklist finalChecklist = JsonUtils.fromJson(data, FinalChecklist.class);
                finalChecklistSubject.onNext(finalChecklist);
                break;
            }
            case VehicleSold: {
                // RxJava 1 subjects accept null, which is the only value a Void stream can carry.
                vehicleSoldSubject.onNext(null);
                break;
            }
            default:
                break;
        }
    }

    /**
     * asObservable hides the subject, so subscribers can observe events but cannot push their own.
     */
    public Observable<InboxResponse> conversationCreatedEvent() {
        return conversationCreatedSubject.asObservable();
    }

    public Observable<FinalChecklist> finalChecklistEvent() {
        return finalChecklistSubject.asObservable();
    }

    public Observable<Message> messageCreatedEvent() {
        return messageCreatedSubject.asObservable();
    }

    public Observable<Offer> offerCreatedEvent() {
        return offerCreatedSubject.asObservable();
    }

    public Observable<Offer> offerDestroyedEvent() {
        return offerDestroyedSubject.asObservable();
    }

    public Observable<Offer> offerUpdatedEvent() {
        return offerUpdatedSubject.asObservable();
    }

    public Observable<Object> todosUpdatedEvent() {
        return todosUpdatedSubject.asObservable();
    }

    public Observable<Void> vehicleSoldEvent() {
        return vehicleSoldSubject.asObservable();
    }

    private enum PusherEvent {
        ConversationCreated("conversation_created"),
        MessageCreated("message_created"),
        FinalChecklist("final_checklist_updated"),
        OfferCreated("offer_created"),
        OfferDestroyed("offer_destroyed"),
        OfferUpdated("offer_updated"),
        TodosUpdated("admin_verification_updated"),
        VehicleSold("listing_sold"),
        /**
         * Fallback for unrecognised names, which onEvent ignores.
         */
        Unknown("");

        public final String name;

        PusherEvent(String name) {
            this.name = name;
        }

        /**
         * Scans the constants linearly in declaration order and returns the first whose name
         * equals eventName. Objects.equals means a null eventName matches nothing and yields
         * Unknown.
         */
        public static PusherEvent fromName(String eventName) {
            for (PusherEvent evt : PusherEvent.values()) {
                if (Objects.equals(evt.name, eventName)) {
                    return evt;
                }
            }
            return Unknown;
        }
    }
}
