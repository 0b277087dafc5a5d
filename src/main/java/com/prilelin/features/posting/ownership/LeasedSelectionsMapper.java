/*
 * Turns each click signal from the leased-yes button into the one shared LeasedVehicleSelected
 * intent, so the screen can merge it with its other intents.
 */
package com.prilelin.features.posting.ownership;

import io.reactivex.functions.Function;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

final class LeasedSelectionsMapper implements Function {
    public static final LeasedSelectionsMapper INSTANCE = new LeasedSelectionsMapper();

    @Override
    public Object apply(Object value) {
        // The cast means any item that is not a Unit fails here with a ClassCastException.
        return this.apply((Unit)value);
    }

    public final OwnershipVerificationMVI.ViewIntent.LeasedVehicleSelected apply(Unit it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return OwnershipVerificationMVI.ViewIntent.LeasedVehicleSelected.INSTANCE;
    }
}
