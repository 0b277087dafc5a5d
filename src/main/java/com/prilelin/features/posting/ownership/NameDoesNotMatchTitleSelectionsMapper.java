/*
 * Turns each click signal from the title-no button into the one shared
 * NameDoesNotMatchTitleSelected intent, so the screen can merge it with its other intents.
 */
package com.prilelin.features.posting.ownership;

import io.reactivex.functions.Function;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

final class NameDoesNotMatchTitleSelectionsMapper implements Function {
    public static final NameDoesNotMatchTitleSelectionsMapper INSTANCE = new NameDoesNotMatchTitleSelectionsMapper();

    @Override
    public Object apply(Object value) {
        // The cast means any item that is not a Unit fails here with a ClassCastException.
        return this.apply((Unit)value);
    }

    public final OwnershipVerificationMVI.ViewIntent.NameDoesNotMatchTitleSelected apply(Unit it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return OwnershipVerificationMVI.ViewIntent.NameDoesNotMatchTitleSelected.INSTANCE;
    }
}
