package com.prilelin.mvi.viewmodel;

import io.reactivex.functions.BiFunction;

import kotlin.jvm.functions.Function2;

/**
 * Adapts a Kotlin reducer function to an Rx BiFunction.
 */
final class ReducerFunction implements BiFunction {
  private final Function2 reducer;

  /**
   * Argument order matches scan: the accumulated state first, then the new item.
   */
  @Override
  public final Object apply(Object state, Object intent) {
    return this.reducer.invoke(state, intent);
  }

  ReducerFunction(Function2 reducer) {
    super();
    this.reducer = reducer;
  }
}
