/*
 * Wraps a BehaviorRelay as a one-argument Kotlin function whose invoke pushes its argument into
 * the relay and returns Unit. The use case wraps it in FunctionConsumer so that stream values land
 * in the data relay. The name, owner and signature methods describe it as a reference to the
 * relay's accept.
 */
package com.prilelin.todos.lienholder.flow;

import com.jakewharton.rxrelay2.BehaviorRelay;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class DataRelayAccept extends FunctionReference implements Function1 {
    @Override
    public Object invoke(Object value) {
        ((BehaviorRelay) this.receiver).accept(value);
        return Unit.INSTANCE;
    }

    public final void acceptVoid(Void p1) {
        ((BehaviorRelay) this.receiver).accept(p1);
    }

    DataRelayAccept(BehaviorRelay dataRelay) {
        super(1, dataRelay);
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
}
