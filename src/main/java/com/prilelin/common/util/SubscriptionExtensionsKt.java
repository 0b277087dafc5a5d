package com.prilelin.common.util;

import kotlin.jvm.internal.Intrinsics;
import rx.Subscription;

public final class SubscriptionExtensionsKt {

    /**
     * Passes subscription to a() on the receiver and does nothing else.
     */
    public static final void addSubscription(rx.h.b_2 receiver$0, Subscription subscription) {
        Intrinsics.b(receiver$0, "receiver$0");
        Intrinsics.b(subscription, "subscription");
        receiver$0.a(subscription);
    }
}
