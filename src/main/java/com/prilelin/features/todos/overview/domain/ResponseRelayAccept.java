/*
 * Function-reference object that forwards each response to a BehaviorRelay's accept, storing it as
 * the latest value. It is wrapped by Function1Consumer when mapped responses are subscribed.
 */
package com.prilelin.features.todos.overview.domain;

import com.prilelin.features.todos.overview.data.ApplicantOverviewResponse;
import com.jakewharton.rxrelay2.BehaviorRelay;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class ResponseRelayAccept extends FunctionReference implements Function1 {
    ResponseRelayAccept(BehaviorRelay relay) {
        // Arity 1, with the BehaviorRelay bound as the receiver that invoke casts back and calls.
        super(1, relay);
    }

    @Override
    public final String getName() {
        return "accept";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(BehaviorRelay.class);
    }

    @Override
    public final String getSignature() {
        return "accept(Ljava/lang/Object;)V";
    }

    @Override
    public Object invoke(Object o) {
        invoke((ApplicantOverviewResponse) o);
        return Unit.INSTANCE;
    }

    public final void invoke(ApplicantOverviewResponse response) {
        ((BehaviorRelay) this.receiver).accept(response);
    }
}
