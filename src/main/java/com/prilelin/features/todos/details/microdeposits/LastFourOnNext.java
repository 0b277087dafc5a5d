/*
 * Adapts the lastFour subject's onNext into a Kotlin Function1, letting the view model's consumer
 * forward each last-four string into it. The subject is stored as the reference's receiver.
 * invoke(Object) casts its argument to String, forwards it and returns Unit, and the remaining
 * members describe onNext for Kotlin reflection.
 */
package com.prilelin.features.todos.details.microdeposits;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import rx.subjects.PublishSubject;

final class LastFourOnNext extends FunctionReference implements Function1 {
    @Override
    public final Object invoke(Object value) {
        this.invoke((String)value);
        return Unit.INSTANCE;
    }

    /**
     * Emits only to current lastFour subscribers, since a PublishSubject keeps no value for late
     * ones.
     */
    public final void invoke(String lastFour) {
        ((PublishSubject)this.receiver).onNext(lastFour);
    }

    @Override
    public final String getName() {
        return "onNext";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(PublishSubject.class);
    }

    @Override
    public final String getSignature() {
        return "onNext(Ljava/lang/Object;)V";
    }

    /**
     * Arity 1 matches the single parameter of onNext.
     */
    LastFourOnNext(PublishSubject subject) {
        super(1, subject);
    }
}
