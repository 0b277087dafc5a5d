/*
 * Lets an Rx stream call a Kotlin single-argument function with each emitted value; the returned
 * value is only checked for null, then dropped.
 */
package com.prilelin.mvi.viewmodel;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class IntentConsumer implements Consumer {
  private final Function1 action;

  @Override
  public final void accept(Object value) {
    Object result = this.action.invoke(value);
    Intrinsics.checkExpressionValueIsNotNull(result, "invoke(...)");
  }

  IntentConsumer(Function1 action) {
    super();
    this.action = action;
  }
}
