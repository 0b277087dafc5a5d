/*
 * Defines the fixed analytics events for the inbox, refinance inbox and message screens, and
 * builds each one once when the class loads. Most events are public static fields that callers
 * read directly; MessageFragment, for example, tracks the three message events. The three
 * refinance-inbox events are private and are reachable only through instance getters on INSTANCE.
 * Only startConversation passes an explicit tracking preference, and every other event uses the
 * single-argument AnalyticsEvent constructor.
 */
package com.prilelin.features.inbox;

import com.prilelin.analytics.event.AnalyticsEvent;

/**
 * The analytics events associated with actions on the inboxes pages.
 */

public final class InboxAnalyticsEvents {

    /**
     * Shared instance, needed because the refinance getters are instance methods.
     */
    public static final InboxAnalyticsEvents INSTANCE = new InboxAnalyticsEvents();

    // Inbox Conversations List
    public static final AnalyticsEvent startConversation  = new AnalyticsEvent("Start conversation", AnalyticsEvent.TrackingPreference.AppsFlyer);
    /**
     * Each label string is fixed here, so editing one changes the event that every caller tracks
     * under that field.
     */
    public static final AnalyticsEvent inboxShowVehicleListingClicked  = new AnalyticsEvent("Inbox - show VDP from inbox clicked");
    public static final AnalyticsEvent inboxOfferMessageSellerClicked  = new AnalyticsEvent("Inbox - offer message seller clicked");
    public static final AnalyticsEvent inboxOfferMessageBuyerClicked  = new AnalyticsEvent("Inbox - offer message buyer clicked");
    public static final AnalyticsEvent inboxOfferRejectClicked  = new AnalyticsEvent("Inbox - offer reject clicked");
    public static final AnalyticsEvent inboxOfferAcceptClicked  = new AnalyticsEvent("Inbox - offer accept clicked");
    public static final AnalyticsEvent inboxOffersTabSelected  = new AnalyticsEvent("Inbox - offers tab selected");
    public static final AnalyticsEvent inboxMessagesTabSelected  = new AnalyticsEvent("Inbox - messages tab selected");
    public static final AnalyticsEvent inboxOfferCancelClicked  = new AnalyticsEvent("Inbox - offer cancel clicked");
    /**
     * Conversation refreshes and offer refreshes are tracked as separate events, one per tab.
     */
    public static final AnalyticsEvent inboxConversationsRefreshRequested  = new AnalyticsEvent("Inbox - conversation refresh requested");
    public static final AnalyticsEvent inboxOffersRefreshRequested  = new AnalyticsEvent("Inbox - offer refresh requested");
    public static final AnalyticsEvent inboxConversationClicked  = new AnalyticsEvent("Inbox - conversation clicked");
    public static final AnalyticsEvent inboxOfferClicked  = new AnalyticsEvent("Inbox - offer clicked");

    //Refinance Inbox Conversations List
    private static final AnalyticsEvent refinanceInboxMessagesTabSelected = new AnalyticsEvent("Refinance Inbox - messages tab selected");
    /**
     * These private refinance tab events are exposed only through the getters below.
     */
    private static final AnalyticsEvent refinanceInboxOffersTabSelected = new AnalyticsEvent("Refinance Inbox - offers tab selected");
    private static final AnalyticsEvent refinanceInboxTodosTabSelected = new AnalyticsEvent("Refinance Inbox - todos tab selected");

    // Messages List
    public static final AnalyticsEvent messageShowVehicleListingClicked = new AnalyticsEvent("Message - show VDP from message clicked");
    /**
     * MessageFragment tracks this on every send, together with an event about notification access,
     * before it posts the message.
     */
    public static final AnalyticsEvent messageSendMessageClicked = new AnalyticsEvent("Message - send message clicked");
    /**
     * MessageFragment tracks this only when an avatar tap carries a non-null user id and opens
     * that user's public profile.
     */
    public static final AnalyticsEvent messagingPublicProfile = new AnalyticsEvent("Messaging - View public profile");

    private InboxAnalyticsEvents() {
    }

    /**
     * Callers go through INSTANCE, and each call returns the same event object.
     */
    public final AnalyticsEvent getRefinanceInboxMessagesTabSelected() {
        return refinanceInboxMessagesTabSelected;
    }

    public final AnalyticsEvent getRefinanceInboxOffersTabSelected() {
        return refinanceInboxOffersTabSelected;
    }

    public final AnalyticsEvent getRefinanceInboxTodosTabSelected() {
        return refinanceInboxTodosTabSelected;
    }

}
