/*
 * Adapts a Kotlin two-argument function to an RxJava BiFunction. apply passes both arguments
 * through unchanged and returns the function's result.
 */
package com.prilelin.features.prequal.user.ssn.domain;

import io.reactivex.functions.BiFunction;

import kotlin.jvm.functions.Function2;

final class BiFunctionAdapter implements BiFunction {
   private final Function2 function;

   BiFunctionAdapter(Function2 function) {
      this.function = function;
   }

   @Override
   public final Object apply(Object first, Object second) {
      return this.function.invoke(first, second);
   }
}
