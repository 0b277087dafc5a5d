/*
 * Wraps each ACHInfo it receives as a successful AsyncResult, for use as an RxJava map function,
 * through one shared instance.
 */
package com.prilelin.features.refi.data;

import com.prilelin.api.models.ACHInfo;
import com.prilelin.mvi.AsyncResult;
import com.prilelin.mvi.AsyncResultFactoryKt;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class AchInfoMapper implements Function<ACHInfo, AsyncResult<ACHInfo>> {
   public static final AchInfoMapper INSTANCE;

   static {
      AchInfoMapper instance = new AchInfoMapper();
      INSTANCE = instance;
   }

   @Override
   public final AsyncResult<ACHInfo> apply(ACHInfo it) {
      // A null item fails here instead of being wrapped.
      Intrinsics.checkParameterIsNotNull(it, "it");
      return AsyncResultFactoryKt.success(it);
   }
}
