/*
 * Adapts a two-argument Kotlin function to RxJava's BiFunction so it can be passed to scan; apply
 * hands the state and step straight to it.
 */
package com.prilelin.features.bankverification.presentation;

import io.reactivex.functions.BiFunction;

import kotlin.jvm.functions.Function2;

final class ReducerFunction implements BiFunction {
  private final Function2 function;

  ReducerFunction(Function2 function) {
    this.function = function;
  }

  public final Object apply(Object state, Object flowStep) {
    return function.invoke(state, flowStep);
  }
}
