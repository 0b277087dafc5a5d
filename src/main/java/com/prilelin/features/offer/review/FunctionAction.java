/*
 * Adapts a Kotlin one-argument function to an RxJava 1 Action1, calling it with each value and
 * discarding whatever it returns.
 */
package com.prilelin.features.offer.review;

import kotlin.jvm.functions.Function1;

import rx.functions.Action1;

final class FunctionAction implements Action1 {
   private final Function1 function;

   FunctionAction(Function1 function) {
      this.function = function;
   }

   @Override
   public final void call(Object value) {
      this.function.invoke(value);
   }
}
