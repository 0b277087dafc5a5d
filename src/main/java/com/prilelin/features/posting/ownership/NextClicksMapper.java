/*
 * Turns each click on the next button into the one shared NextClicked intent, so the screen can
 * merge it with its other intents.
 */
package com.prilelin.features.posting.ownership;

import io.reactivex.functions.Function;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

final class NextClicksMapper implements Function {
    public static final NextClicksMapper INSTANCE = new NextClicksMapper();

    @Override
    public Object apply(Object value) {
        // The cast means any item that is not a Unit fails here with a ClassCastException.
        return this.apply((Unit)value);
    }

    public final OwnershipVerificationMVI.ViewIntent.NextClicked apply(Unit it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return OwnershipVerificationMVI.ViewIntent.NextClicked.INSTANCE;
    }
}
