package com.prilelin.features.offer.review;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin Function1 to the RxJava 2 Consumer interface. The function's return value is
 * discarded.
 */
final class OfferReviewActivityViewModel$sam$io_reactivex_functions_Consumer$0 implements Consumer {
   private final Function1 function;

   OfferReviewActivityViewModel$sam$io_reactivex_functions_Consumer$0(Function1 function) {
      this.function = function;
   }

   @Override
   public final void accept(Object value) {
      this.function.invoke(value);
   }
}
