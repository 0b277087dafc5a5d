/*
 * Each value passed to accept is handed to the wrapped Kotlin function, and whatever the function
 * returns is discarded.
 */
package com.prilelin.mycars.presentation;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

/** Adapts a Kotlin function to an RxJava consumer. */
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
