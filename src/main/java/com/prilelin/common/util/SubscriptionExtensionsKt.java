package com.prilelin.common.util;

import kotlin.jvm.internal.Intrinsics;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public final class SubscriptionExtensionsKt {

    /**
     * Passes subscription to add() on the receiver and does nothing else.
     */
    public static final void addSubscription(CompositeSubscription receiver$0, Subscription subscription) {
        Intrinsics.checkParameterIsNotNull(receiver$0, "receiver$0");
        Intrinsics.checkParameterIsNotNull(subscription, "subscription");
        receiver$0.add(subscription);
    }
}
