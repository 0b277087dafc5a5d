package com.prilelin.features.prequal.vehicle.info.domain;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin Function1 to an RxJava Consumer and discards the function's result.
 */
final class RefiVehicleDetailsUseCaseKt$sam$io_reactivex_functions_Consumer$0 implements Consumer {
   private final Function1 function;

   RefiVehicleDetailsUseCaseKt$sam$io_reactivex_functions_Consumer$0(Function1 function) {
      this.function = function;
   }

   @Override
   public final void accept(Object value) {
      this.function.invoke(value);
   }
}
