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
   * For scan, state is the accumulated state and intent the incoming one; no casting or null checks
   * happen here.
   */
  @Override
  public final Object apply(Object state, Object intent) {
    return this.reducer.invoke(state, intent);
  }

  ReducerFunction(Function2 reducer) {

    this.reducer = reducer;
  }

  private final Function2 reducer;

}
