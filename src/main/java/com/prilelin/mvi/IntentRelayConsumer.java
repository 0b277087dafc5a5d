/*
 * RxJava Consumer that IntentRelay uses for each intent from an attached source. It hands the
 * intent to a function that accepts it into the relay, and a null function result fails the check.
 */
package com.prilelin.mvi;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class IntentRelayConsumer implements Consumer {
    private final Function1 callback;

    IntentRelayConsumer(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object intent) {
        Object viewIntent = intent;
        Object callbackResult = this.callback.invoke(viewIntent);
        Intrinsics.checkExpressionValueIsNotNull(callbackResult, "invoke(...)");
    }
}
