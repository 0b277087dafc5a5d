/*
 * A Kotlin function reference bound to a BehaviorSubject that forwards each Offer to the subject's
 * onNext, so later subscribers get the latest offer replayed. The generic invoke casts its
 * argument to Offer, throwing a ClassCastException otherwise, and returns Unit. super(1, subject)
 * records arity one and the bound subject. getName, getOwner and getSignature describe
 * BehaviorSubject.onNext for Kotlin reflection.
 */
package com.prilelin.features.offer.review;

import com.prilelin.api.models.Offer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.Unit;

import rx.subjects.BehaviorSubject;

final class TermsOfferOnNext extends FunctionReference implements Function1 {
   @Override
   public Object invoke(Object value) {
      this.invoke((Offer)value);
      return Unit.INSTANCE;
   }

   public final void invoke(Offer offer) {
      ((BehaviorSubject)this.receiver).onNext(offer);
   }

   TermsOfferOnNext(BehaviorSubject subject) {
      super(1, subject);
   }

   @Override
   public final String getName() {
      return "onNext";
   }

   @Override
   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinClass(BehaviorSubject.class);
   }

   @Override
   public final String getSignature() {
      return "onNext(Ljava/lang/Object;)V";
   }
}
