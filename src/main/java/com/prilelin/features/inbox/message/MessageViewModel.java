/*
 * Contract between the message screen and its data. Request methods such as getConversation take
 * an id, and results are exposed through the matching observables, with a separate errors stream
 * of Throwable values.
 */
package com.prilelin.features.inbox.message;

import com.prilelin.api.models.Conversation;
import com.prilelin.api.models.Listing;
import com.prilelin.api.models.Message;
import com.prilelin.api.models.Refinance;
import com.prilelin.common.viewmodel.ViewModelDisposable;

import io.reactivex.Observable;

public interface MessageViewModel extends ViewModelDisposable {

    Observable<Refinance> refinance();

    Observable<Listing> listing();

    Observable<Message> messages();

    Observable<Conversation> conversation();

    void getRefinance(int id);

    void getListing(int id);

    void getConversation(int id);

    /**
     * Two post methods address the text either to a conversation id or to a listing id.
     */
    void postMessageToConversation(int conversationId, String message);

    void postMessageToListing(int listingId, String message);

    void markMessagesRead(Conversation conversation);

    Observable<Throwable> errors();
}
