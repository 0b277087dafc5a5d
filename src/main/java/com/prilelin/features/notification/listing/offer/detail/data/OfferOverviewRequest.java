/*
 * Defines the requests the offer overview can make: accept, cancel or decline the offer, load the
 * offer, or fetch the conversation or user id. Each case is a stateless singleton reached through
 * INSTANCE, so requests carry no data and one instance per kind is shared, which lets handlers
 * match by instanceof or identity.
 */
package com.prilelin.features.notification.listing.offer.detail.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class OfferOverviewRequest {

    /**
     * Private constructors in each nested case stop further instances, so INSTANCE is the only
     * value of that kind.
     */
    public static final class AcceptOffer extends OfferOverviewRequest {
        public static final AcceptOffer INSTANCE = new AcceptOffer();

        private AcceptOffer() {
            super();
        }
    }
    public static final class CancelOffer extends OfferOverviewRequest {
        public static final CancelOffer INSTANCE = new CancelOffer();

        private CancelOffer() {
            super();
        }
    }
    public static final class DeclineOffer extends OfferOverviewRequest {
        public static final DeclineOffer INSTANCE = new DeclineOffer();

        private DeclineOffer() {
            super();
        }
    }
    public static final class GetOffer extends OfferOverviewRequest {
        public static final GetOffer INSTANCE = new GetOffer();

        private GetOffer() {
            super();
        }
    }

    public static final class GetConversationId extends OfferOverviewRequest {
        public static final GetConversationId INSTANCE = new GetConversationId();

        private GetConversationId() {
            super();
        }
    }
    public static final class GetUserId extends OfferOverviewRequest {
        public static final GetUserId INSTANCE = new GetUserId();

        private GetUserId() {
            super();
        }
    }

    /**
     * The private no-argument constructor is what the nested singletons call through super().
     */
    private OfferOverviewRequest() {
    }

    /**
     * Public constructor taking a Kotlin DefaultConstructorMarker. The marker is ignored, and the
     * call simply delegates to the private constructor.
     */
    public OfferOverviewRequest(DefaultConstructorMarker constructorMarker) {
        this();
    }
}
