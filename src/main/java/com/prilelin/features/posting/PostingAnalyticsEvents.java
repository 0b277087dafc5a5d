/*
 * Holds the posting flow's analytics events as shared constants, grouped by step: adjusting
 * details, setting the price, test drive location, the post ad screens, posting for sale and
 * previewing. Each is built once from a display name; callers pass them to the tracker, as the
 * posting activity does with previewPostAdClicked and postForSale on the post click. Only
 * postForSale sets a tracking preference, AppsFlyer; the others use the single-argument
 * constructor.
 */
package com.prilelin.features.posting;

import com.prilelin.analytics.event.AnalyticsEvent;

public final class PostingAnalyticsEvents {

    private PostingAnalyticsEvents(){}

    /**
     * The private constructor allows no other instance; the events themselves are static and need
     * none.
     */
    public static final PostingAnalyticsEvents INSTANCE = new PostingAnalyticsEvents();

    //ADJUST DETAILS
    public static final AnalyticsEvent changeTransmissionClicked = new AnalyticsEvent("Adjust Details - Change transmission clicked");
    /**
     * Each name starts with its step, as in "Adjust Details - ...", matching the group comment;
     * postForSale is the one name without a step prefix.
     */
    public static final AnalyticsEvent changeConditionClicked = new AnalyticsEvent("Adjust Details - Change condition clicked");
    public static final AnalyticsEvent editMileageClicked = new AnalyticsEvent("Adjust Details - Edit mileage clicked");
    public static final AnalyticsEvent changeExteriorColorClicked = new AnalyticsEvent("Adjust Details - Change exterior color clicked");
    public static final AnalyticsEvent changeInteriorColorClicked = new AnalyticsEvent("Adjust Details - Change interior color clicked");
    public static final AnalyticsEvent deductOptionToggled = new AnalyticsEvent("Adjust Details - Deduct option toggled");

    //SET PRICE
    public static final AnalyticsEvent setPriceChanged = new AnalyticsEvent("Set Price - Set price changed");
    public static final AnalyticsEvent setPriceIncreased = new AnalyticsEvent("Set Price - Set price increased");
    public static final AnalyticsEvent setPriceDecreased = new AnalyticsEvent("Set Price - Set price decreased");
    public static final AnalyticsEvent setPriceMonthlyPaymentInfoClicked = new AnalyticsEvent("Set Price - Monthly payment info clicked");

    //TEST DRIVE LOCATION
    public static final AnalyticsEvent addressSelected = new AnalyticsEvent("Test Drive Location - Address selected");
    public static final AnalyticsEvent addressInfoClicked = new AnalyticsEvent("Test Drive Location - Address info clicked");
    public static final AnalyticsEvent ownershipEditInfoClicked = new AnalyticsEvent("Test Drive Location - Ownership edit info clicked");
    public static final AnalyticsEvent ownershipVerifyClicked = new AnalyticsEvent("Test Drive Location - Ownership verify clicked");

    //POST AD
    public static final AnalyticsEvent postAdNextClicked = new AnalyticsEvent("Post Ad - Next clicked");
    public static final AnalyticsEvent postAdBackClicked = new AnalyticsEvent("Post Ad - Back clicked");
    public static final AnalyticsEvent postAdMenuSaveClicked = new AnalyticsEvent("Post Ad - Save clicked");
    public static final AnalyticsEvent postAdMenuDeleteClicked = new AnalyticsEvent("Post Ad - Delete clicked");

    //POST FOR SALE
    public static final AnalyticsEvent postForSale = new AnalyticsEvent("Post car for sale", AnalyticsEvent.TrackingPreference.AppsFlyer);

    //Preview Ad
    public static final AnalyticsEvent previewPostAdClicked = new AnalyticsEvent("Preview Ad - Post ad clicked");

}
