package com.prilelin.features.prequal.vehicle.info.domain;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin Function1 to an RxJava Function and returns its result unchanged.
 */
final class RefiVehicleDetailsUseCaseKt$sam$io_reactivex_functions_Function$0 implements Function {
   private final Function1 function;

   RefiVehicleDetailsUseCaseKt$sam$io_reactivex_functions_Function$0(Function1 function) {
      this.function = function;
   }

   @Override
   public final Object apply(Object value) {
      return this.function.invoke(value);
   }
}
