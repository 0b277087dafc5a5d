package com.prilelin.features.offer.review;

import kotlin.jvm.functions.Function1;

import rx.functions.Action1;

/**
 * Adapts a Kotlin Function1 to the RxJava 1 Action1 interface, discarding the function's return
 * value.
 */
final class OfferReviewActivityViewModel$sam$rx_functions_Action1$0 implements Action1 {
   private final Function1 function;

   OfferReviewActivityViewModel$sam$rx_functions_Action1$0(Function1 function) {
      this.function = function;
   }

   @Override
   public final void call(Object value) {
      this.function.invoke(value);
   }
}
