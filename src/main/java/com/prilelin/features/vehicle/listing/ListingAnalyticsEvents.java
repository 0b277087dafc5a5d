/*
 * Defines the named analytics events for vehicle listings, plus builders for events that carry
 * properties. Fixed events are shared static constants, while each builder creates a new
 * AnalyticsEvent on every call with key/value pairs made by TuplesKt.to. Property keys come from
 * the nested Params or are written inline. The class is a singleton with a private constructor;
 * most members are static, but getListingPublicProfile and ownershipVerificationNextTapped are
 * instance members reached through INSTANCE.
 */
package com.prilelin.features.vehicle.listing;

import com.prilelin.analytics.event.AnalyticsEvent;

import java.util.List;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;

/**
 * Analytics events for the "Listings" feature.
 */
public final class ListingAnalyticsEvents {

    public final static ListingAnalyticsEvents INSTANCE = new ListingAnalyticsEvents();
    /**
     * Kept private and exposed only through the instance getter, unlike the public static
     * constants below.
     */
    private static final AnalyticsEvent listingPublicProfile = new AnalyticsEvent("Listing - View public profile");

    public final AnalyticsEvent getListingPublicProfile() {
        return listingPublicProfile;
    }

    /**
     * Posting a a user's vehicle for sale.
     */
    public final static AnalyticsEvent postForSale = new AnalyticsEvent("Post car for sale");

    /**
     * Finishing adding photos.
     */
    public final static AnalyticsEvent addPhotosComplete = new AnalyticsEvent("Add photos complete", AnalyticsEvent.TrackingPreference.AppsFlyer);


    /**
     * This constant and the ones after it pass only a name and no tracking preference, unlike
     * addPhotosComplete, which sets AppsFlyer.
     */
    public final static AnalyticsEvent listingCreateOfferClicked =
            new AnalyticsEvent("Listing - create offer clicked");

    public final static AnalyticsEvent listingExploreBuyingOptionClicked =
            new AnalyticsEvent("Listing - explore buying options clicked");

    public final static AnalyticsEvent listingExploreBuyingOptionsPreaccount =
            new AnalyticsEvent("Listing -  Explore buying options Preaccount");

    public final static AnalyticsEvent listingManageListingClicked =
            new AnalyticsEvent("Listing - manage listing clicked");

    public final static AnalyticsEvent listingPricingClicked =
            new AnalyticsEvent("Listing pricing clicked");

    public final static AnalyticsEvent listingMessageClickedPreaccount =
            new AnalyticsEvent("Listing - Message clicked Preaccount");

    public final static AnalyticsEvent listingDetailsClicked =
            new AnalyticsEvent("Listing details clicked");

    public final static AnalyticsEvent listingShareClicked =
            new AnalyticsEvent("Listing - share clicked");

    public final static AnalyticsEvent previewPricingClicked =
            new AnalyticsEvent("Preview Ad - Pricing clicked");

    public final static AnalyticsEvent previewCarfaxClicked =
            new AnalyticsEvent("Preview Ad - Carfax clicked");

    public final static AnalyticsEvent previewDetailsClicked =
            new AnalyticsEvent("Preview Ad - Details clicked");

    public final static AnalyticsEvent adPhotoPhotobucketClicked =
            new AnalyticsEvent("Ad Photos - Photobucket clicked");

    public final static AnalyticsEvent adPhotoPhotobucketPhotoTaken =
            new AnalyticsEvent("Ad Photos - Photo taken");

    public final static AnalyticsEvent adPhotoPhotobucketPhotoChosen =
            new AnalyticsEvent("Ad Photos - Photo chosen");

    private ListingAnalyticsEvents() {}

    /**
     * Property keys shared by the event builders; the private constructor means INSTANCE is the
     * only instance.
     */
    public final static class Params {
        public final static Params INSTANCE = new Params();

        private Params() {}

        /**
         * String - listing identifier.
         */
        public final static String LISTING_ID = "Listing Id";

        public final static String NAME_ON_REGISTRATION = "Name on registration";

        public final static String LEASED_VEHICLE = "Leased vehicle";
    }

    /**
     * @param listingId Correspond to {@link Params#LISTING_ID}
     * @return {@link AnalyticsEvent}
     */
    public final static AnalyticsEvent listingMessageClicked(String listingId) {
        // Builds a fresh event with a single property, "Listing Id" mapped to the given id; the id
        // is not checked here, so a null reaches the event as it is.
        return new AnalyticsEvent("Listing - message clicked",
                TuplesKt.to(Params.LISTING_ID, listingId));
    }

    /**
     * Returns two events with the same name and properties, one for Mixpanel and one for
     * AppsFlyer, so callers must log every element of the list; the id key here is the literal
     * "listingID", not Params.LISTING_ID.
     */
    public final static List<AnalyticsEvent> listingViewed(String listingId, boolean shopperIsInEditMode) {
        final String vehicleViewed = "vehicleViewed";
        // actor is "Shopper" when shopperIsInEditMode is true and "Seller" otherwise.
        AnalyticsEvent mixpanelEvent = new AnalyticsEvent(vehicleViewed, AnalyticsEvent.TrackingPreference.Mixpanel,
                                                          TuplesKt.to("listingID", listingId),
                                                          TuplesKt.to("actor", shopperIsInEditMode ? "Shopper" : "Seller"));
        // The second element comes from copy$default on the first event, with AppsFlyer as the
        // only value given.
        List<AnalyticsEvent> events = CollectionsKt.listOf(mixpanelEvent, AnalyticsEvent.copy$default(mixpanelEvent, null, AnalyticsEvent.TrackingPreference.AppsFlyer, null, 5, null));
        return events;
    }

    /**
     * Stores both strings under the registration and leased keys from Params; this is an instance
     * method, so call it through INSTANCE.
     */
    public final AnalyticsEvent ownershipVerificationNextTapped(String nameOnRegistration,
                                                                 String leasedVehicle) {
        return new AnalyticsEvent("Ownership verification next tapped",
                TuplesKt.to(Params.NAME_ON_REGISTRATION, nameOnRegistration),
                TuplesKt.to(Params.LEASED_VEHICLE, leasedVehicle)
        );
    }
}
