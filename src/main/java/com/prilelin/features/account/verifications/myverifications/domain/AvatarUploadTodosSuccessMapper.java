/*
 * Success mapper for the avatar-upload stream that wraps the refreshed verification list in an
 * AsyncResult success value. The raw apply casts its argument to List so that the shared INSTANCE
 * fits an untyped RxJava Function.
 */
package com.prilelin.features.account.verifications.myverifications.domain;

import com.prilelin.api.models.Verification;
import com.prilelin.mvi.AsyncResult;
import com.prilelin.mvi.AsyncResultFactoryKt;

import io.reactivex.functions.Function;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

final class AvatarUploadTodosSuccessMapper<T, R>
    implements Function {
  @Override
  public Object apply(Object value) {
    return apply((List) value);
  }

  public final AsyncResult<List<Verification>> apply(List<Verification> it) {
    Intrinsics.checkParameterIsNotNull(it, "it");
    return AsyncResultFactoryKt.success(it);
  }

  public static final AvatarUploadTodosSuccessMapper INSTANCE;

  static {
    AvatarUploadTodosSuccessMapper instance = new
        AvatarUploadTodosSuccessMapper();
    INSTANCE = instance;
  }

  AvatarUploadTodosSuccessMapper() {}
}
