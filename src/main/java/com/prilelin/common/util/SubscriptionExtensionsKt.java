/*
 * Kotlin-style extension for RxJava 1 that lets a CompositeSubscription collect a Subscription.
 */
package com.prilelin.common.util;

import kotlin.jvm.internal.Intrinsics;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public final class SubscriptionExtensionsKt {

    /**
     * Passes subscription to add() on the receiver and does nothing else.
     */
    public static final void addSubscription(CompositeSubscription compositeSubscription, Subscription subscription) {
        Intrinsics.checkParameterIsNotNull(compositeSubscription, "receiver$0");
        Intrinsics.checkParameterIsNotNull(subscription, "subscription");
        // If the composite is already unsubscribed, add unsubscribes the incoming subscription at
        // once.
        compositeSubscription.add(subscription);
    }
}
