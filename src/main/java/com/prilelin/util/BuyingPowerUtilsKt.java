package com.prilelin.util;

import com.prilelin.api.models.BuyingPower;

import kotlin.jvm.internal.Intrinsics;

/**
 * Decisions are compared as exact, case-sensitive strings. areEqual accepts null, so a null
 * decision matches none of them.
 */
public final class BuyingPowerUtilsKt {

    public static final boolean isApproved(BuyingPower receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "receiver$0");
        return isPresent(receiver) && Intrinsics.areEqual(receiver.getDecision(), "approved");
    }

    public static final boolean isDeclined(BuyingPower receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "receiver$0");
        return isPresent(receiver) && Intrinsics.areEqual(receiver.getDecision(), "declined");
    }

    public static final boolean isError(BuyingPower receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "receiver$0");
        return isPresent(receiver) && Intrinsics.areEqual(receiver.getDecision(), "error");
    }

    public static final boolean isNoFile(BuyingPower receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "receiver$0");
        return isPresent(receiver) && Intrinsics.areEqual(receiver.getDecision(), "no_file");
    }

    public static final boolean isExpired(BuyingPower receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "receiver$0");
        return isPresent(receiver) && receiver.getStatus() == BuyingPower.Status.Expired;
    }

    public static final boolean isReset(BuyingPower receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "receiver$0");
        return isPresent(receiver) && receiver.getStatus() == BuyingPower.Status.Reset;
    }

    /**
     * A null receiver counts as unavailable. No file, expired or reset also count. Approved,
     * declined and error decisions on their own do not.
     */
    public static final boolean isUnavailable(BuyingPower receiver) {
        return receiver == null || isNoFile(receiver) || isExpired(receiver) || isReset(receiver);
    }

    public static final boolean isPresent(BuyingPower receiver) {
        // The other checks use this as their null guard.
        return receiver != null;
    }
}
