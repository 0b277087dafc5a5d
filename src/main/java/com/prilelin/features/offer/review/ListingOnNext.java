/*
 * A bound reference to BehaviorSubject.onNext of one subject, callable as a Kotlin one-argument
 * function: each Listing passed to invoke is emitted by that subject.
 */
package com.prilelin.features.offer.review;

import com.prilelin.api.models.Listing;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.Unit;

import rx.subjects.BehaviorSubject;

final class ListingOnNext extends FunctionReference implements Function1 {
   @Override
   public Object invoke(Object value) {
      // The untyped entry casts to Listing, so another type throws ClassCastException.
      this.invoke((Listing)value);
      return Unit.INSTANCE;
   }

   public final void invoke(Listing listing) {
      ((BehaviorSubject)this.receiver).onNext(listing);
   }

   ListingOnNext(BehaviorSubject subject) {
      // Arity one, with the subject as receiver.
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

   /**
    * Name, owner and signature describe onNext for Kotlin reflection.
    */
   @Override
   public final String getSignature() {
      return "onNext(Ljava/lang/Object;)V";
   }
}
