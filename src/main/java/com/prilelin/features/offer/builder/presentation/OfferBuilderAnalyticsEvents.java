/*
 * Holds the fixed set of offer builder and offer review analytics events as shared static objects,
 * each built once with its event name when the class loads. The single INSTANCE exposes them
 * through getters, so callers reach the same objects by static field or through the instance. The
 * private constructor keeps INSTANCE the only object.
 */
package com.prilelin.features.offer.builder.presentation;

import com.prilelin.analytics.event.AnalyticsEvent;

public final class OfferBuilderAnalyticsEvents {
    /**
     * INSTANCE is created before the event fields, in declaration order. The constructor touches
     * none of those fields, and the getters read them only when called, so getter calls after
     * class loading return the built events.
     */
    public static final OfferBuilderAnalyticsEvents INSTANCE = new OfferBuilderAnalyticsEvents();
    public static final AnalyticsEvent offerBuilderAmountCompleted = new AnalyticsEvent("Offer Builder - amount completed");
    public static final AnalyticsEvent offerBuilderAmountReset = new AnalyticsEvent("Offer Builder - amount reset");
    public static final AnalyticsEvent offerBuilderCashTabSelected = new AnalyticsEvent("Offer Builder - cash tab selected");
    public static final AnalyticsEvent offerBuilderDownPaymentCompleted = new AnalyticsEvent("Offer Builder - down payment completed");
    public static final AnalyticsEvent offerBuilderDownPaymentReset = new AnalyticsEvent("Offer Builder - down payment reset");
    public static final AnalyticsEvent offerBuilderFinanceTabSelected = new AnalyticsEvent("Offer Builder - finance tab selected");
    public static final AnalyticsEvent offerBuilderMonthlyPaymentCompleted = new AnalyticsEvent("Offer Builder - monthly payment completed");
    public static final AnalyticsEvent offerBuilderMonthlyPaymentReset = new AnalyticsEvent("Offer Builder - monthly payment reset");
    public static final AnalyticsEvent offerBuilderWarrantyCompleted = new AnalyticsEvent("Offer Builder - warranty completed");
    public static final AnalyticsEvent offerReviewMakeOfferClicked = new AnalyticsEvent("Offer Review - make offer clicked");
    /**
     * The only event built with an explicit tracking preference. Every other event uses the
     * single-argument constructor.
     */
    public static final AnalyticsEvent submitPurchaseOffer = new AnalyticsEvent("Submit purchase offer", AnalyticsEvent.TrackingPreference.AppsFlyer);

    private OfferBuilderAnalyticsEvents() {
    }

    /**
     * Each getter returns the same shared object on every call rather than building a new event,
     * so identity comparisons between calls hold.
     */
    public final AnalyticsEvent getOfferBuilderFinanceTabSelected() {
        return offerBuilderFinanceTabSelected;
    }

    public final AnalyticsEvent getOfferBuilderCashTabSelected() {
        return offerBuilderCashTabSelected;
    }

    public final AnalyticsEvent getOfferBuilderAmountCompleted() {
        return offerBuilderAmountCompleted;
    }

    public final AnalyticsEvent getOfferBuilderDownPaymentCompleted() {
        return offerBuilderDownPaymentCompleted;
    }

    public final AnalyticsEvent getOfferBuilderMonthlyPaymentCompleted() {
        return offerBuilderMonthlyPaymentCompleted;
    }

    public final AnalyticsEvent getOfferBuilderWarrantyCompleted() {
        return offerBuilderWarrantyCompleted;
    }

    public final AnalyticsEvent getOfferBuilderAmountReset() {
        return offerBuilderAmountReset;
    }

    public final AnalyticsEvent getOfferBuilderDownPaymentReset() {
        return offerBuilderDownPaymentReset;
    }

    public final AnalyticsEvent getOfferBuilderMonthlyPaymentReset() {
        return offerBuilderMonthlyPaymentReset;
    }

    /**
     * Unlike the other getters, this one exposes the event that carries the extra tracking
     * preference.
     */
    public final AnalyticsEvent getSubmitPurchaseOffer() {
        return submitPurchaseOffer;
    }

    public final AnalyticsEvent getOfferReviewMakeOfferClicked() {
        return offerReviewMakeOfferClicked;
    }
}
