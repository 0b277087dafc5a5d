/*
 * Forwards conversation calls to the injected ConversationApi and adds the fixed apiKey to the two
 * calls that carry message text. Starting a conversation packs the message and key into a
 * CreateConversationRequest body. Adding a message passes them as separate arguments instead.
 * Fetching a conversation and marking its messages read pass only the id.
 */
package com.prilelin.repos.conversation;

import com.prilelin.api.apis.ConversationApi;
import com.prilelin.api.models.Conversation;
import com.prilelin.api.requests.conversation.CreateConversationRequest;

import io.reactivex.Completable;
import io.reactivex.Single;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class ConversationRepositoryImpl implements ConversationRepository {
    private final ConversationApi conversationApi;
    /**
     * The same value goes with every startConversation and createMessage call, and no other method
     * sends it.
     */
    private final String apiKey = "YOUR_CONVERSATION_API_KEY";

    @Inject
    public ConversationRepositoryImpl(ConversationApi conversationApi) {
        Intrinsics.checkParameterIsNotNull(conversationApi, "conversationApi");
        this.conversationApi = conversationApi;
    }

    @Override
    public Single<Conversation> startConversation(int applicationId, String conversableType, String message) {
        Intrinsics.checkParameterIsNotNull(conversableType, "conversableType");
        // The null check reports the message under the name content, not message.
        Intrinsics.checkParameterIsNotNull(message, "content");

        return this.conversationApi.startConversation(applicationId, conversableType, new CreateConversationRequest(message, apiKey));
    }

    @Override
    public Single<Conversation> getConversation(int id) {
        return this.conversationApi.getConversation(id);
    }

    @Override
    public Single<Conversation> createMessage(int conversationId, String message) {
        // A null message fails here before any request is built.
        Intrinsics.checkParameterIsNotNull(message, "content");

        return this.conversationApi.createMessage(conversationId, message, apiKey);
    }

    @Override
    public Completable markMessagesRead(int conversationId) {
        return this.conversationApi.markMessagesRead(conversationId);
    }
}
