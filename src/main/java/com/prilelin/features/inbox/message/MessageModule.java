/*
 * Supplies the conversation, listing and refi ids for the message screen by reading the matching
 * fields of the MessageActivity. Each id is tagged with its own qualifier so the three Integer
 * bindings stay apart. The static provide methods forward to a single Companion instance, which
 * does the actual field reads.
 */
package com.prilelin.features.inbox.message;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class MessageModule {

    /**
     * The only Companion instance; it is built through the public constructor taking a marker,
     * which is passed null here.
     */
    public static final Companion Companion = new Companion(null);

    @ConversationId
    public static final Integer provideConversationId(MessageActivity activity) {
        return Companion.provideConversationId(activity);
    }

    @ListingId
    public static final Integer provideListingId(MessageActivity activity) {
        return Companion.provideListingId(activity);
    }

    @RefiId
    public static final Integer provideRefiId(MessageActivity activity) {
        return Companion.provideRefiId(activity);
    }

    /**
     * Without these qualifiers the graph would hold three bindings of the same Integer type and
     * could not tell them apart.
     */
    @Qualifier
    @Retention(RetentionPolicy.RUNTIME)
    public @interface RefiId {
    }

    @Qualifier
    @Retention(RetentionPolicy.RUNTIME)
    public @interface ListingId {
    }

    @Qualifier
    @Retention(RetentionPolicy.RUNTIME)
    public @interface ConversationId {
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the field as is, so a null id on the activity becomes a null binding.
         */
        @RefiId
        public final Integer provideRefiId(MessageActivity messageActivity) {
            return messageActivity.refiId;
        }

        @ListingId
        public final Integer provideListingId(MessageActivity messageActivity) {
            return messageActivity.listingId;
        }

        @ConversationId
        public final Integer provideConversationId(MessageActivity messageActivity) {
            return messageActivity.conversationId;
        }
    }
}
