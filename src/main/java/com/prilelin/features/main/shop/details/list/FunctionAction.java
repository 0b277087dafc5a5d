/*
 * Adapts a Kotlin one-argument function to an RxJava Action1, so that a lambda can act as a
 * callback that receives each item.
 */
package com.prilelin.features.main.shop.details.list;

import kotlin.jvm.functions.Function1;

import rx.functions.Action1;

final class FunctionAction implements Action1 {
  private final Function1 function;

  FunctionAction(Function1 function) {
    this.function = function;
  }

  @Override
  public final void call(Object item) {
    function.invoke(item);
  }
}
