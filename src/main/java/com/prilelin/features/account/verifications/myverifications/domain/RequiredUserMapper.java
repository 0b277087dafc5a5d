/*
 * Unwraps the user from an Option for streams that need one present. An empty Option ends in a
 * NullPointerException instead of passing null on.
 */
package com.prilelin.features.account.verifications.myverifications.domain;

import arrow.core.Option;

import com.prilelin.api.models.User;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class RequiredUserMapper<T, R> implements Function {
  @Override
  public Object apply(Object value) {
    return apply((Option) value);
  }

  public final User apply(Option<User> it) {
    Intrinsics.checkParameterIsNotNull(it, "it");
    User user = (User) it.orNull();
    // orNull yields null for an empty Option, and throwNpe then throws.
    if((user) == null) {
      Intrinsics.throwNpe();
    }

    return user;
  }

  public static final RequiredUserMapper INSTANCE;

  static {
    RequiredUserMapper instance = new
        RequiredUserMapper();
    INSTANCE = instance;
  }

  RequiredUserMapper() {}
}
