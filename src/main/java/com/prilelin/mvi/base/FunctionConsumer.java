/*
 * Adapts a one-argument function to an RxJava Consumer: accept passes each item to action and
 * requires the value it returns to be non-null.
 */
package com.prilelin.mvi.base;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class FunctionConsumer<T> implements Consumer<T> {
  private final Function1 action;

  @Override
  public final void accept(T t) {
    Intrinsics.checkExpressionValueIsNotNull(action.invoke(t), "invoke(...)");
  }

  FunctionConsumer(Function1 action) {
    this.action = action;
  }
}
