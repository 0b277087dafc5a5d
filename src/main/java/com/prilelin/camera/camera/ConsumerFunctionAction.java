/*
 * Adapts a Kotlin one-argument function to an RxJava Action1; the function's return value is
 * discarded, so only its side effects matter.
 */
package com.prilelin.camera.camera;

import kotlin.jvm.functions.Function1;

import rx.functions.Action1;

public final class ConsumerFunctionAction implements Action1 {
  private final Function1 function;

  @Override
  public final void call(Object value) {
      this.function.invoke(value);
  }


  public ConsumerFunctionAction(Function1 function) {
      super();
      this.function = function;
  }
}
