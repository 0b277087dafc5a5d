package com.prilelin.features.account.verifications.myverifications.domain;

import com.prilelin.api.error.RetrofitException;
import com.prilelin.api.models.Verification;
import com.prilelin.mvi.AsyncResult;
import com.prilelin.mvi.AsyncResultFactoryKt;

import io.reactivex.functions.Function;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

final class AccountTodosErrorMapper<T, R>
    implements Function<Throwable, AsyncResult<?
    extends List<? extends Verification>>> {
  @Override
  public final AsyncResult<List<Verification>> apply(Throwable it) {
    Intrinsics.checkParameterIsNotNull(it, "it");
    if(it instanceof RetrofitException) {
      return AsyncResultFactoryKt.error(it);
    } else {
      // sneakyThrow always throws, so this throw statement is never reached and only ends the
      // branch. For example, a NoSuchElementException from singleOrError takes this path.
      throw sneakyThrow(it);
    }
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
    throw (E) thrown;
  }

  public static final AccountTodosErrorMapper INSTANCE;

  static {
    AccountTodosErrorMapper instance = new
        AccountTodosErrorMapper();
    INSTANCE = instance;
  }

  AccountTodosErrorMapper() {}
}
