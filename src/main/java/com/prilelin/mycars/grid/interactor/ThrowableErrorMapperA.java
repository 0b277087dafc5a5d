/*
 * Maps a failure on the interactor's load path to GridResult.Error. It carries the throwable's
 * message, or "Something went wrong" when that message is null, so the result stream ends that
 * request with an Error result.
 */
package com.prilelin.mycars.grid.interactor;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class ThrowableErrorMapperA<T, R> implements Function {

  public static final ThrowableErrorMapperA INSTANCE;

  @Override
  public Object apply(Object t) {

    return this.accept((Throwable) t);
  }

  public GridResult.Error accept(Throwable error) {
    Intrinsics.checkParameterIsNotNull(error, "error");
    String message = error.getMessage();
    // Error rejects a null message, so the null case needs this fallback.
    if (message == null) {
      message = "Something went wrong";
    }

    return new GridResult.Error(message);
  }

  static {
    ThrowableErrorMapperA instance = new ThrowableErrorMapperA();
    INSTANCE = instance;
  }
}
