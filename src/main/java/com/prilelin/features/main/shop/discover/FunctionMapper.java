/*
 * Wraps a Kotlin one-argument function as an RxJava Func1, so the function's return value becomes
 * the mapped result.
 */
package com.prilelin.features.main.shop.discover;

import kotlin.jvm.functions.Function1;

import rx.functions.Func1;

final class FunctionMapper implements Func1 {
  private final Function1 function;

  FunctionMapper(Function1 function) {
    this.function = function;
  }

  @Override
  public final Object call(Object item) {
    return function.invoke(item);
  }
}
