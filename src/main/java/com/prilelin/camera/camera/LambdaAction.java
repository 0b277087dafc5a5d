/*
 * Package-private adapter that runs a Kotlin one-argument function as an RxJava Action1 and
 * ignores whatever the function returns.
 */
package com.prilelin.camera.camera;

import kotlin.jvm.functions.Function1;

import rx.functions.Action1;

final class LambdaAction implements Action1 {
   private final Function1 function;

   @Override
   public final void call(Object value) {
      this.function.invoke(value);
   }


   LambdaAction(Function1 function) {
      super();
      this.function = function;
   }
}
