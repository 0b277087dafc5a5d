/*
 * A Kotlin function reference bound to a PublishSubject that pushes each Throwable it receives
 * into the subject's onNext. The generic invoke casts to Throwable, so any other argument throws a
 * ClassCastException, and it returns Unit. super(1, subject) stores arity one and the subject as
 * the receiver. getName, getOwner and getSignature report the referenced onNext for Kotlin
 * reflection.
 */
package com.prilelin.features.offer.review;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.Unit;

import rx.subjects.PublishSubject;

final class SubmitOfferErrorsOnNext extends FunctionReference implements Function1 {
   @Override
   public Object invoke(Object value) {
      this.invoke((Throwable)value);
      return Unit.INSTANCE;
   }

   public final void invoke(Throwable error) {
      ((PublishSubject)this.receiver).onNext(error);
   }

   SubmitOfferErrorsOnNext(PublishSubject subject) {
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
