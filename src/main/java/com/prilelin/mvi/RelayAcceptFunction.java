/*
 * Bound reference to PublishRelay.accept, used as a Kotlin Function1 so that each intent passed to
 * invoke is accepted into the stored relay.
 */
package com.prilelin.mvi;

import com.jakewharton.rxrelay2.PublishRelay;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class RelayAcceptFunction extends FunctionReference implements Function1 {

    /**
     * getOwner, getName and getSignature describe the referenced function for Kotlin reflection as
     * accept on PublishRelay.
     */
    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(PublishRelay.class);
    }

    @Override
    public final String getName() {
        return "accept";
    }

    @Override
    public final String getSignature() {
        return "accept(Ljava/lang/Object;)V";
    }

    RelayAcceptFunction(PublishRelay relay) {
        // Passes arity 1 and the relay as the bound receiver; acceptIntent casts that receiver
        // back to PublishRelay.
        super(1, relay);
    }

    public final void acceptIntent(Object intent) {
        ((PublishRelay) receiver).accept(intent);
    }

    @Override
    public Object invoke(Object intent) {
        acceptIntent(intent);
        return Unit.INSTANCE;
    }
}
