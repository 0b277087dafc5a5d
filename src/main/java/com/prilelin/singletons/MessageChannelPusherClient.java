/*
 * Streams new chat messages from one conversation's private Pusher channel as Message objects. A
 * lazily created static instance is shared. setConversationId chooses which conversation the
 * authorization URL and channel name refer to. onEvent parses only "message_created" payloads into
 * a PublishSubject exposed through messageCreatedEvent.
 */
package com.prilelin.singletons;

import com.prilelin.api.models.Message;
import com.prilelin.api.utils.EndpointProvider;
import com.prilelin.util.helpers.EnvironmentUtils;
import com.prilelin.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

public class MessageChannelPusherClient extends BasePusherClient {
    private static final String MESSAGE_CREATED_EVENT = "message_created";
    private final PublishSubject<Message> messageCreatedSubject = PublishSubject.create();
    /**
     * Starts at 0 and must be set through setConversationId before the URL or channel name is
     * built, or both refer to conversation 0.
     */
    private int conversationId;
    private static MessageChannelPusherClient client;

    public MessageChannelPusherClient(String userId) {
        super(userId);
    }

    /**
     * userId is used only on the first call; later calls return the existing client even with a
     * different id.
     */
    public static MessageChannelPusherClient getInstance(String userId) {
        if (client == null) {
            client = new MessageChannelPusherClient(userId);
        }

        return client;
    }

    @Override
    protected String getPusherAuthorizationUrl() {
        // Example: conversationId 7 gives the blinker endpoint followed by
        // "/conversations/7/channel_auth".
        return EndpointProvider.ENDPOINTS.getBlinkerEndpoint(getEnvironment())+"/conversations/"+conversationId+"/channel_auth";
    }

    @Override
    protected String getChannelName() {
        String environment = getEnvironment();
        String privateChannel = "private-";
        if (EnvironmentUtils.isCustomEnvironment(getEnvironment())) {
            privateChannel += "feature-";
        }
        // Example: environment "production" and id 7 give "private-production-conversation-7", and
        // a custom environment adds "feature-" after "private-".
        return privateChannel + environment + "-conversation-" + conversationId;
    }

    @Override
    protected List<String> getEventNames() {
        List<String> eventNames = new ArrayList<>();
        eventNames.add(MESSAGE_CREATED_EVENT);
        return eventNames;
    }

    @Override
    protected void onEvent(String channelName, String eventName, String data) {
        // Any other event name is ignored.
        if (MESSAGE_CREATED_EVENT.equals(eventName)) {
            Message chatMessage = JsonUtils.fromJson(data, Message.class);
            messageCreatedSubject.onNext(chatMessage);
        }
    }

    public Observable<Message> messageCreatedEvent() {
        return messageCreatedSubject.asObservable();
    }

    public void setConversationId(int conversationId) {
        this.conversationId = conversationId;
    }
}
