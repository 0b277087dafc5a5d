/*
 * Holds the VDP's analytics events, either as fixed static fields or as factory methods that
 * attach string properties. LearnMoreClickListener tracks the prequalify event.
 */
package com.prilelin.features.vehicle

import com.prilelin.analytics.event.AnalyticsEvent

object VdpAnalyticsEvents {
    /**
     * JvmField and JvmStatic let Java code read these as static members without going through
     * INSTANCE. Unlike the other events, this one also passes a tracking preference.
     */
    @JvmField val lowerMyPayment = AnalyticsEvent("Lower my payment", AnalyticsEvent.TrackingPreference.AppsFlyer)
    @JvmField val vdpLowerMyPaymentTapped = AnalyticsEvent("VDP - Lower my payment tapped")
    @JvmField val learnPricingClicked = AnalyticsEvent("Learn pricing clicked")
    @JvmField val learnDetailsClicked = AnalyticsEvent("Learn details clicked")
    @JvmField val learnHelpClicked = AnalyticsEvent("Learn - help clicked")
    @JvmField val learnSellClicked = AnalyticsEvent("Learn - sell clicked")
    @JvmField val learnReportLookupFailureClicked = AnalyticsEvent("Learn - report lookup failure clicked")
    @JvmField val vdpListingClicked = AnalyticsEvent("vdp listing clicked")
    @JvmField val vdpBlinkerFinancingClicked = AnalyticsEvent("VDP - Blinker Financing tapped")
    @JvmField val vdpFinanceDialogWithBpCloseClicked = AnalyticsEvent("VDP Financed modal - With buying power, close tapped")
    @JvmField val vdpFinanceDialogWithBpCreateOfferClicked = AnalyticsEvent("VDP Financed modal - With buying power, create offer tapped")

    @JvmField val vdpFinanceDialogPreQualClicked = AnalyticsEvent("VDP Financed modal - Get prequalified tapped")

    /**
     * Sends the flag as a string property. For example, true gives isFavorite = "true".
     */
    @JvmStatic
    fun toggleFavorite(isFavorite: Boolean) = AnalyticsEvent(
            "Toggle favorite tapped",
            "isFavorite" to isFavorite.toString())

    /**
     * With no id, the event is built without the listingID property. An id of 42 gives listingID =
     * "42".
     */
    @JvmStatic
    fun vehicleViewed(listingId: Int? = null): AnalyticsEvent = with (listingId) {
        if (listingId == null) {
            AnalyticsEvent("vehicleViewed")
        } else {
            AnalyticsEvent("vehicleViewed", "listingID" to listingId.toString())
        }
    }
}
