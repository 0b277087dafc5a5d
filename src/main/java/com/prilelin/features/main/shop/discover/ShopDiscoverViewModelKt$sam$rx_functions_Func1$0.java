package com.prilelin.features.main.shop.discover;

import kotlin.jvm.functions.Function1;

import rx.functions.Func1;

/**
 * Adapts a Kotlin Function1 to rx Func1 and returns the function's result as is.
 */
final class ShopDiscoverViewModelKt$sam$rx_functions_Func1$0 implements Func1 {
  private final Function1 function;

  ShopDiscoverViewModelKt$sam$rx_functions_Func1$0(Function1 function) {
    this.function = function;
  }

  @Override
  public final Object call(Object item) {
    return function.invoke(item);
  }
}
