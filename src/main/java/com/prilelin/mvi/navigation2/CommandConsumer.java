/*
 * Lets an Rx stream drive a Kotlin single-argument function, passing each emitted value in and
 * discarding the result.
 */
package com.prilelin.mvi.navigation2;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a Kotlin function to an Rx consumer.
 */
final class CommandConsumer implements Consumer {
  private final Function1 function;

  @Override
  public final void accept(Object value) {
    Object result = this.function.invoke(value);
    // A null result throws; functions returning Unit.INSTANCE pass this check.
    Intrinsics.checkExpressionValueIsNotNull(result, "invoke(...)");
  }

  CommandConsumer(Function1 function) {
    super();
    this.function = function;
  }
}
