/*
 * Declares conversation calls: start one for an application id with a channel type and a first
 * message, fetch one by id, add a message to it, and mark its messages read.
 */
package com.prilelin.repos.conversation;

import com.prilelin.api.models.Conversation;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface ConversationRepository {

    Single<Conversation> startConversation(
        final int applicationId,
        final String blinkerInChannelType,
        final String message
    );

    Single<Conversation> getConversation(final int id);

    Single<Conversation> createMessage(final int conversationId, final String message);

    Completable markMessagesRead(final int conversationId);
}
