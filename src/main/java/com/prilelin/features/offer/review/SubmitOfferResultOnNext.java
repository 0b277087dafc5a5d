/*
 * A Kotlin function reference bound to a PublishSubject that forwards each Offer it is given to
 * the subject's onNext. The generic invoke casts its argument to Offer, throwing a
 * ClassCastException for other types, and returns Unit. super(1, subject) stores arity one and the
 * subject as the bound receiver. getName, getOwner and getSignature describe PublishSubject.onNext
 * for Kotlin reflection.
 */
package com.prilelin.features.offer.review;

import com.prilelin.api.models.Offer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.Unit;

import rx.subjects.PublishSubject;

final class SubmitOfferResultOnNext extends FunctionReference implements Function1 {
   @Override
   public Object invoke(Object value) {
      this.invoke((Offer)value);
      return Unit.INSTANCE;
   }

   public final void invoke(Offer offer) {
      ((PublishSubject)this.receiver).onNext(offer);
   }

   SubmitOfferResultOnNext(PublishSubject subject) {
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
