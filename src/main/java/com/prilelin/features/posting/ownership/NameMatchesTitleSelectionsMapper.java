/*
 * Turns each click signal from the title-yes button into the one shared NameMatchesTitleSelected
 * intent, so the screen can merge it with its other intents.
 */
package com.prilelin.features.posting.ownership;

import io.reactivex.functions.Function;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

final class NameMatchesTitleSelectionsMapper implements Function {
    public static final NameMatchesTitleSelectionsMapper INSTANCE = new NameMatchesTitleSelectionsMapper();

    @Override
    public Object apply(Object value) {
        // The cast means any item that is not a Unit fails here with a ClassCastException.
        return this.apply((Unit)value);
    }

    public final OwnershipVerificationMVI.ViewIntent.NameMatchesTitleSelected apply(Unit it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return OwnershipVerificationMVI.ViewIntent.NameMatchesTitleSelected.INSTANCE;
    }
}
