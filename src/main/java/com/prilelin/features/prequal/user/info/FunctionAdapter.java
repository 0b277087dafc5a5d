package com.prilelin.features.prequal.user.info;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

// Adapts a Kotlin Function1 to an RxJava Function
final class FunctionAdapter implements Function {
  private final Function1 function;

  FunctionAdapter(Function1 function) {
    this.function = function;
  }

  /**
   * Unchecked: value must be what the wrapped function accepts. Anything it throws reaches RxJava as
   * an error.
   */
  @Override
  public final Object apply(Object value) {
    return this.function.invoke(value);
  }
}
