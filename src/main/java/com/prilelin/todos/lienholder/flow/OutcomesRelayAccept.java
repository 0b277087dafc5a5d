/*
 * Lets an Rx subscription deliver flow outcomes to a PublishRelay through a Kotlin function call.
 */
package com.prilelin.todos.lienholder.flow;

import com.prilelin.todos.intro.model.FlowOutcome;
import com.jakewharton.rxrelay2.PublishRelay;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Same shape as DataRelayAccept, but it forwards FlowOutcome values to accept on its
 * receiver, which the use case builds from getOutcomesRelay().
 */
final class OutcomesRelayAccept extends FunctionReference implements Function1 {
    @Override
    public Object invoke(Object outcome) {
        // The cast makes any item that is not a FlowOutcome fail here with ClassCastException
        // before it reaches the relay.
        acceptOutcome((FlowOutcome) outcome);
        return Unit.INSTANCE;
    }

    public final void acceptOutcome(FlowOutcome p1) {
        ((PublishRelay) this.receiver).accept(p1);
    }

    OutcomesRelayAccept(PublishRelay outcomesRelay) {
        // Arity 1, with the relay kept as the bound receiver that acceptOutcome casts back to
        // PublishRelay.
        super(1, outcomesRelay);
    }

    @Override
    public final String getName() {
        return "accept";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        // The reflection metadata reports the relay class as owner, matching the accept name and
        // signature below.
        return Reflection.getOrCreateKotlinClass(PublishRelay.class);
    }

    @Override
    public final String getSignature() {
        return "accept(Ljava/lang/Object;)V";
    }
}
