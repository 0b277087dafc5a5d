/*
 * Turns each click signal from the leased-no button into the one shared NotALeasedVehicleSelected
 * intent, so the screen can merge it with its other intents.
 */
package com.prilelin.features.posting.ownership;

import io.reactivex.functions.Function;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

final class NotLeasedSelectionsMapper implements Function {
    public static final NotLeasedSelectionsMapper INSTANCE = new NotLeasedSelectionsMapper();

    @Override
    public Object apply(Object value) {
        // The cast means any item that is not a Unit fails here with a ClassCastException.
        return this.apply((Unit)value);
    }

    public final OwnershipVerificationMVI.ViewIntent.NotALeasedVehicleSelected apply(Unit it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return OwnershipVerificationMVI.ViewIntent.NotALeasedVehicleSelected.INSTANCE;
    }
}
