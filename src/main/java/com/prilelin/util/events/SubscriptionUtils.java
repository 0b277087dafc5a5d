package com.prilelin.util.events;

import rx.Subscription;

/**
 * Utility class for performing common Subscription checks.
 */
public class SubscriptionUtils {

    /**
     * Null counts as unsubscribed: nothing is active to cancel.
     */
    public static boolean isNullOrUnsubscribed(Subscription subscription) {
        return subscription == null || subscription.isUnsubscribed();
    }
}
