/*
 * Classifies a BuyingPower by matching its decision string against fixed values or its status
 * against enum constants. The six single-state checks reject a null argument through the Kotlin
 * null check before isPresent runs, so their isPresent call always sees a non-null value. Only
 * isUnavailable and isPresent accept null.
 */
package com.prilelin.util;

import com.prilelin.api.models.BuyingPower;

import kotlin.jvm.internal.Intrinsics;

public final class BuyingPowerUtilsKt {

    public static final boolean isApproved(BuyingPower buyingPower) {
        Intrinsics.checkParameterIsNotNull(buyingPower, "receiver$0");
        // The match is exact and case-sensitive. areEqual treats a null decision as unequal, so it
        // gives false rather than throwing.
        return isPresent(buyingPower) && Intrinsics.areEqual(buyingPower.getDecision(), "approved");
    }

    public static final boolean isDeclined(BuyingPower buyingPower) {
        Intrinsics.checkParameterIsNotNull(buyingPower, "receiver$0");
        return isPresent(buyingPower) && Intrinsics.areEqual(buyingPower.getDecision(), "declined");
    }

    public static final boolean isError(BuyingPower buyingPower) {
        Intrinsics.checkParameterIsNotNull(buyingPower, "receiver$0");
        return isPresent(buyingPower) && Intrinsics.areEqual(buyingPower.getDecision(), "error");
    }

    public static final boolean isNoFile(BuyingPower buyingPower) {
        Intrinsics.checkParameterIsNotNull(buyingPower, "receiver$0");
        return isPresent(buyingPower) && Intrinsics.areEqual(buyingPower.getDecision(), "no_file");
    }

    public static final boolean isExpired(BuyingPower buyingPower) {
        Intrinsics.checkParameterIsNotNull(buyingPower, "receiver$0");
        // Expired and Reset come from the status enum, not the decision string, so a record can be
        // both approved and expired.
        return isPresent(buyingPower) && buyingPower.getStatus() == BuyingPower.Status.Expired;
    }

    public static final boolean isReset(BuyingPower buyingPower) {
        Intrinsics.checkParameterIsNotNull(buyingPower, "receiver$0");
        return isPresent(buyingPower) && buyingPower.getStatus() == BuyingPower.Status.Reset;
    }

    /**
     * A null buying power counts as unavailable. No file, expired or reset also count. Approved,
     * declined and error decisions on their own do not.
     */
    public static final boolean isUnavailable(BuyingPower buyingPower) {
        // The null test comes first because isNoFile, isExpired and isReset throw on null. For
        // example, decision "approved" with status Expired counts as unavailable.
        return buyingPower == null || isNoFile(buyingPower) || isExpired(buyingPower) || isReset(buyingPower);
    }

    public static final boolean isPresent(BuyingPower buyingPower) {
        return buyingPower != null;
    }
}
