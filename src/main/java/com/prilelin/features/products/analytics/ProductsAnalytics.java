/*
 * Builds analytics events for product screens in both purchase and refinance flows. Most methods
 * fill a product name into a fixed event-name template; the next events also attach monthly
 * payment and term as text pairs, and the fee event attaches the fee description. The nested
 * Params holds the same key strings that the builders use as literals.
 */
package com.prilelin.features.products.analytics;

import com.prilelin.analytics.event.AnalyticsEvent;

import kotlin.TuplesKt;
import kotlin.text.StringsKt;

public final class ProductsAnalytics {
    public static final ProductsAnalytics INSTANCE;

    public static AnalyticsEvent purchaseProductNext(String productName, Double monthlyPayment, Integer term) {
        // Every {product} is replaced case-sensitively; for example name Basic, payment 312.5 and
        // term 60 give event purchase - Basic next with pairs monthly payment 312.5 and term 60. A
        // null payment or term becomes the text null.
        return new AnalyticsEvent(StringsKt.replace("purchase - {product} next", "{product}", productName, false), TuplesKt.to("monthly payment", String.valueOf(monthlyPayment)), TuplesKt.to("term", String.valueOf(term)));
    }

    public static AnalyticsEvent refinanceProductNext(String productName, Double monthlyPayment, Integer term) {
        return new AnalyticsEvent(StringsKt.replace("refinance - {product} next", "{product}", productName, false), TuplesKt.to("monthly payment", String.valueOf(monthlyPayment)), TuplesKt.to("term", String.valueOf(term)));
    }

    public static AnalyticsEvent purchaseProductLearnMore(String productName) {
        return new AnalyticsEvent(StringsKt.replace("purchase - {product} learn more", "{product}", productName, false));
    }

    public static AnalyticsEvent refinanceProductLearnMore(String productName) {
        return new AnalyticsEvent(StringsKt.replace("refinance - {product} learn more", "{product}", productName, false));
    }

    public static AnalyticsEvent purchaseProductLearnMoreDone(String productName) {
        return new AnalyticsEvent(StringsKt.replace("purchase - {product} learn more done", "{product}", productName, false));
    }

    public static AnalyticsEvent refinanceProductLearnMoreDone(String productName) {
        return new AnalyticsEvent(StringsKt.replace("refinance - {product} learn more done", "{product}", productName, false));
    }

    public static AnalyticsEvent purchaseProductOffered(String productName) {
        return new AnalyticsEvent(StringsKt.replace("purchase - {product} offered", "{product}", productName, false));
    }

    public static AnalyticsEvent refinanceProductOffered(String productName) {
        return new AnalyticsEvent(StringsKt.replace("refinance - {product} offered", "{product}", productName, false));
    }

    public static AnalyticsEvent purchaseProductBackButton(String productName) {
        return new AnalyticsEvent(StringsKt.replace("purchase - {product} back button", "{product}", productName, false));
    }

    public static AnalyticsEvent refinanceProductBackButton(String productName) {
        return new AnalyticsEvent(StringsKt.replace("refinance - {product} back button", "{product}", productName, false));
    }

    /**
     * Unlike its neighbours, the event name here is fixed and the description travels only as the
     * name pair.
     */
    public static AnalyticsEvent purchaseReviewFeeTapped(String description) {
        return new AnalyticsEvent("purchase - review - fee tapped", TuplesKt.to("name", description));
    }

    public static AnalyticsEvent purchaseReviewProductEdit(String name) {
        return new AnalyticsEvent(StringsKt.replace("purchase - review - {product} edit", "{product}", name, false));
    }

    /**
     * Private constructor; the static initializer below creates the single instance.
     */
    private ProductsAnalytics() {
    }

    static {
        {
            ProductsAnalytics pA = new ProductsAnalytics();
            INSTANCE = pA;
        }
    }

    /**
     * Key names for event pairs; the builders above use matching literals rather than these
     * constants, so changing one does not change the other.
     */
    public static final class Params {
        public static final Params INSTANCE;
        public static final String FEE_NAME = "name";
        public static final String MONTHLY_PAYMENT = "monthly payment";
        public static final String TERM = "term";

        private Params() {
        }

        static {
            {
                Params p = new Params();
                INSTANCE = p;
            }

        }
    }
}
