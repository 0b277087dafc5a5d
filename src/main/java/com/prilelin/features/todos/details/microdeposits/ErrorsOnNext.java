/*
 * Adapts the errors subject's onNext into a Kotlin Function1, so the view model's RxJava 2
 * consumer can push a Throwable into it. The subject is held as the function reference's receiver,
 * and each call forwards one error as a normal item. getName, getOwner and getSignature describe
 * the referenced onNext for Kotlin reflection.
 */
package com.prilelin.features.todos.details.microdeposits;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import rx.subjects.PublishSubject;

final class ErrorsOnNext extends FunctionReference implements Function1 {
    @Override
    public final Object invoke(Object value) {
        this.invoke((Throwable)value);
        return Unit.INSTANCE;
    }

    /**
     * Casts the receiver set in the constructor. A value that is not a Throwable has already
     * failed at the cast in invoke(Object).
     */
    public final void invoke(Throwable error) {
        ((PublishSubject)this.receiver).onNext(error);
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
     * Arity 1 matches the single argument of onNext.
     */
    ErrorsOnNext(PublishSubject subject) {
        super(1, subject);
    }
}
