/*
 * Adapts a Kotlin one-argument function to an RxJava 2 Consumer, passing each accepted value to it
 * and ignoring its return value.
 */
package com.prilelin.features.offer.review;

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
