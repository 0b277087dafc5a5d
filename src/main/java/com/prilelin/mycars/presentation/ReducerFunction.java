package com.prilelin.mycars.presentation;

import io.reactivex.functions.BiFunction;

import kotlin.jvm.functions.Function2;

/**
 * Adapts a Kotlin reducer function to an RxJava {@link BiFunction}.
 */
final class ReducerFunction
  implements BiFunction
{


  /**
   * For scan, p1 is the accumulated state and p2 the incoming intent; no casting or null checks
   * happen here.
   */
  @Override
  public final Object apply(Object p1, Object p2) {
    return this.reducer.invoke(p1, p2);
  }

  ReducerFunction(Function2 reducer) {

    this.reducer = reducer;
  }

  private final Function2 reducer;

}
