/*
 * Function-reference object that forwards each request to a PublishRelay's accept. It is wrapped
 * by Function1Consumer when view requests are subscribed.
 */
package com.prilelin.features.todos.overview.domain;

import com.prilelin.features.todos.overview.data.ApplicantOverviewRequest;
import com.jakewharton.rxrelay2.PublishRelay;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class RequestRelayAccept extends FunctionReference implements Function1 {
    RequestRelayAccept(PublishRelay relay) {
        // Arity 1, with the relay bound as the receiver that invoke casts back and calls.
        super(1, relay);
    }

    @Override
    public final String getName() {
        return "accept";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(PublishRelay.class);
    }

    /**
     * JVM descriptor of accept: one Object argument and a void return.
     */
    @Override
    public final String getSignature() {
        return "accept(Ljava/lang/Object;)V";
    }

    @Override
    public Object invoke(Object o) {
        invoke((ApplicantOverviewRequest) o);
        return Unit.INSTANCE;
    }

    public final void invoke(ApplicantOverviewRequest request) {
        ((PublishRelay) this.receiver).accept(request);
    }
}
