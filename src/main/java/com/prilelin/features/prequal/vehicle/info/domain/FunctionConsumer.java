/*
 * Adapts a Kotlin one-argument function into an RxJava Consumer by invoking it on each accepted
 * value and discarding the result.
 */
package com.prilelin.features.prequal.vehicle.info.domain;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

final class FunctionConsumer implements Consumer {
   private final Function1 function;

   FunctionConsumer(Function1 function) {
      this.function = function;
   }

   @Override
   public final void accept(Object value) {
      this.function.invoke(value);
   }
}
