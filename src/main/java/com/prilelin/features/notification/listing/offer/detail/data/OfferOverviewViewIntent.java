/*
 * Defines the user interactions on the offer overview screen: accept, decline, message and avatar
 * clicks. Each is a stateless singleton reached through INSTANCE, so none carries data and a
 * handler can tell them apart with instanceof or by identity.
 */
package com.prilelin.features.notification.listing.offer.detail.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class OfferOverviewViewIntent {

    /**
     * Private constructors in each case keep INSTANCE as the sole value of that interaction.
     */
    public static final class AcceptClicked extends OfferOverviewViewIntent {
        public static final AcceptClicked INSTANCE = new AcceptClicked();

        private AcceptClicked() {
            super();
        }
    }
    public static final class DeclineClicked extends OfferOverviewViewIntent {
        public static final DeclineClicked INSTANCE = new DeclineClicked();

        private DeclineClicked() {
            super();
        }
    }
    public static final class MessageClicked extends OfferOverviewViewIntent {
        public static final MessageClicked INSTANCE = new MessageClicked();

        private MessageClicked() {
            super();
        }
    }

    public static final class AvatarClicked extends OfferOverviewViewIntent {
        public static final AvatarClicked INSTANCE = new AvatarClicked();

        private AvatarClicked() {
            super();
        }
    }

    private OfferOverviewViewIntent() {
    }

    /**
     * Public constructor taking a Kotlin DefaultConstructorMarker. It ignores the marker and only
     * delegates to the private no-argument constructor.
     */
    public OfferOverviewViewIntent(DefaultConstructorMarker constructorMarker) {
        this();
    }
}
