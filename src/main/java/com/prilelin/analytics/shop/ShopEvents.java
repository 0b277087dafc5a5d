/*
 * Catalogue of the shop screen's analytics events, held by a single INSTANCE. The fixed events are
 * built once when the class loads, and each getter returns that same object. The four factory
 * methods build a fresh event on every call, carrying the tapped item's name as a property. Events
 * without an explicit preference take the constructor's default, so startListingShop is the only
 * event here routed differently.
 */
package com.prilelin.analytics.shop;

import com.prilelin.analytics.event.AnalyticsEvent;
import com.prilelin.analytics.event.AnalyticsEvent.TrackingPreference;

import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

public final class ShopEvents {

    public static final ShopEvents INSTANCE = new ShopEvents();

    /**
     * Exposed as a public static field with no getter, and the only event here whose preference
     * differs from the default.
     */
    public static final AnalyticsEvent startListingShop = new AnalyticsEvent("Start Listing-Shop", AnalyticsEvent
            .TrackingPreference.AppsFlyer);

    private static final AnalyticsEvent searchTapped = new AnalyticsEvent("Shop - search tapped");

    private static final AnalyticsEvent refreshRequested = new AnalyticsEvent("Shop - refresh requested");

    private static final AnalyticsEvent filterTapped = new AnalyticsEvent("Shop - filter tapped");

    private static final AnalyticsEvent sortApplied = new AnalyticsEvent("Shop - sort applied");

    private static final AnalyticsEvent sortTapped = new AnalyticsEvent("Shop - sort tapped");

    private static final AnalyticsEvent refiGetStarted = new AnalyticsEvent("Refi get started tapped");

    private static final AnalyticsEvent refiAddAnotherCar = new AnalyticsEvent("Refi add another car tapped");

    private static final AnalyticsEvent getPrequalifiedModal = new AnalyticsEvent("Shop modal - Get prequalified tapped");

    private static final AnalyticsEvent filterApplied = new AnalyticsEvent("Shop - filter applied");

    private static final AnalyticsEvent searchApplied = new AnalyticsEvent("Shop - search applied");

    /**
     * Shares its event name with listingTappedJustAdded; only the section property tells them
     * apart, and equals treats them as different events.
     */
    private static final AnalyticsEvent listingTappedTopPicks = new AnalyticsEvent("Listing tapped in shop section",
            TuplesKt.to("section", "Top picks: best value"));

    private static final AnalyticsEvent listingTappedJustAdded = new AnalyticsEvent("Listing tapped in shop " +
            "section", TuplesKt.to("section", "Just added"));

    /**
     * These three share one name and differ only in the category property value, so each is a
     * distinct event under equals.
     */
    private static final AnalyticsEvent seeAllTopPicks = new AnalyticsEvent("Shop - see all tapped",
            TuplesKt.to("shop_listing_selected_category_param", "Top picks: Best value"));

    private static final AnalyticsEvent seeAllJustAdded = new AnalyticsEvent("Shop - see all tapped",
            TuplesKt.to("shop_listing_selected_category_param", "Just added"));

    private static final AnalyticsEvent seeAllPopularBrands = new AnalyticsEvent("Shop - see all tapped",
            TuplesKt.to("shop_listing_selected_category_param", "Popular brands"));

    /**
     * The explicit preference equals the default that the shorter constructors use, so these pill
     * events are routed like the events above.
     */
    private static final AnalyticsEvent getPrequalifiedPill = new AnalyticsEvent("Get prequalified pill button tapped",
            TrackingPreference.Mixpanel, TuplesKt.to("tapped_from", "Shop"));

    private static final AnalyticsEvent refinancePill = new AnalyticsEvent("Refinance pill button tapped",
            TrackingPreference.Mixpanel, TuplesKt.to("tapped_from", "Shop"));

    private static final AnalyticsEvent sellMyCarPill = new AnalyticsEvent("Sell my car pill button tapped",
            TrackingPreference.Mixpanel, TuplesKt.to("tapped_from", "Shop"));

    private ShopEvents() {
    }

    /**
     * Getters hand out the one shared instance, so repeated calls return the identical object.
     */
    public final AnalyticsEvent getSearchTapped() {
        return searchTapped;
    }

    public final AnalyticsEvent getRefreshRequested() {
        return refreshRequested;
    }

    public final AnalyticsEvent getFilterTapped() {
        return filterTapped;
    }

    public final AnalyticsEvent getSortApplied() {
        return sortApplied;
    }

    public final AnalyticsEvent getSortTapped() {
        return sortTapped;
    }

    public final AnalyticsEvent getRefiGetStarted() {
        return refiGetStarted;
    }

    public final AnalyticsEvent getRefiAddAnotherCar() {
        return refiAddAnotherCar;
    }

    public final AnalyticsEvent getGetPrequalifiedModal() {
        return getPrequalifiedModal;
    }

    public final AnalyticsEvent getFilterApplied() {
        return filterApplied;
    }

    public final AnalyticsEvent getSearchApplied() {
        return searchApplied;
    }

    public final AnalyticsEvent getListingTappedTopPicks() {
        return listingTappedTopPicks;
    }

    public final AnalyticsEvent getListingTappedJustAdded() {
        return listingTappedJustAdded;
    }

    public final AnalyticsEvent getSeeAllTopPicks() {
        return seeAllTopPicks;
    }

    public final AnalyticsEvent getSeeAllJustAdded() {
        return seeAllJustAdded;
    }

    public final AnalyticsEvent getSeeAllPopularBrands() {
        return seeAllPopularBrands;
    }

    public final AnalyticsEvent getGetPrequalifiedPill() {
        return getPrequalifiedPill;
    }

    public final AnalyticsEvent getRefinancePill() {
        return refinancePill;
    }

    public final AnalyticsEvent getSellMyCarPill() {
        return sellMyCarPill;
    }

    /** A brand card tapped on the shop home, with the brand's display name. */
    public final AnalyticsEvent brandSelected(String brand) {
        // The property key is lowercase "brand", which is a different map key from the "Brand"
        // that brandTapped uses.
        return new AnalyticsEvent("Shop - brand selected", new kotlin.Pair<>("brand", brand));
    }

    /** A style card tapped on the shop home, with the style's display name. */
    public final AnalyticsEvent styleSelected(String style) {
        // The key is lowercase "style", not the "Style" that styleTapped uses.
        return new AnalyticsEvent("Shop - style selected", new kotlin.Pair<>("style", style));
    }

    public final AnalyticsEvent brandTapped(String brandName) {
        Intrinsics.checkParameterIsNotNull(brandName, "brandName");
        // Example: brandTapped("X") yields name "Shop - brand tapped", the default preference and
        // properties {Brand=X}, so hasProperties() is true; a null name throws before any event is
        // built.
        return new AnalyticsEvent("Shop - brand tapped", TuplesKt.to("Brand",
                brandName));
    }

    public final AnalyticsEvent styleTapped(String title) {
        Intrinsics.checkParameterIsNotNull(title, "title");
        // Same shape as brandTapped but with the key "Style"; a new event is built on every call.
        return new AnalyticsEvent("Shop - style tapped", TuplesKt.to("Style", title));
    }
}
