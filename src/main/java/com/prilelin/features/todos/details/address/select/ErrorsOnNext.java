/*
 * Wraps a PublishSubject as a one-argument Kotlin function: each call forwards a Throwable to that
 * subject's onNext, so errors can be passed where a Function1 is expected. The name, owner and
 * signature overrides give reflection the details of PublishSubject.onNext.
 */
package com.prilelin.features.todos.details.address.select;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.Unit;

import rx.subjects.PublishSubject;

// Function reference to errors::onNext.
final class ErrorsOnNext
        extends FunctionReference
        implements Function1 {

    public final void invoke(Throwable throwable) {
        PublishSubject subject = (PublishSubject) this.receiver;
        subject.onNext(throwable);
    }

    @Override
    public Object invoke(Object value) {
        // The generic entry point casts its argument to Throwable, so any other type throws
        // ClassCastException, and it returns Unit because a Kotlin function with no value must.
        this.invoke((Throwable) value);
        return Unit.INSTANCE;
    }

    ErrorsOnNext(PublishSubject subject) {
        super(1, subject);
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
}
