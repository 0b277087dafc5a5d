package com.prilelin.d.services;

import android.content.Context;

import com.prilelin.util.DeepLinkRouter;

import java.util.Map;

import kotlin.jvm.functions.Function2;

import rx.Observable;

// Adapts a Kotlin function to the router's handler interface.
final class FactoryAdapter implements DeepLinkRouter.RouteHandler {

  private final Function2 function;

  FactoryAdapter(Function2 function) {
    this.function = function;
  }
  /**
   * Arguments reach the function in (context, params) order. A result that is not an Observable throws
   * ClassCastException, while null passes through.
   */
  @Override
  public final Observable create(Context context, Map params) {
    return (Observable) function.invoke(context, params);
  }
}
