/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer. accept calls the function and then
 * discards its result.
 */
package com.prilelin.features.prequal.user.ssn.domain;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class ConsumerAdapter implements Consumer {
   private final Function1 function;

   ConsumerAdapter(Function1 function) {
      this.function = function;
   }

   @Override
   public final void accept(Object value) {
      Object result = this.function.invoke(value);
      // If the function returns null, this Kotlin intrinsic throws, so the wrapped function must
      // return a non-null value.
      Intrinsics.checkExpressionValueIsNotNull(result, "invoke(...)");
   }
}
