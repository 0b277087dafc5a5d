/*
 * Fetches ACH info for a refinance from the ledgerable API and returns it as an observable of
 * async results.
 */
package com.prilelin.features.refi.data;

import com.prilelin.api.apis.LedgerableApi;
import com.prilelin.api.models.ACHInfo;
import com.prilelin.api.models.LedgerableType;
import com.prilelin.mvi.AsyncResult;
import com.prilelin.mvi.AsyncResultsKt;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class RefiApiAchRepo implements RefiAchRepo {
   private final LedgerableApi ledgerableApi;

   @Inject
   public RefiApiAchRepo(LedgerableApi ledgerableApi) {
      Intrinsics.checkParameterIsNotNull(ledgerableApi, "ledgerableApi");
      this.ledgerableApi = ledgerableApi;
   }

   @Override
   public Observable<AsyncResult<ACHInfo>> fetchAchInfo(int refiId) {
      // The request always uses LedgerableType.Refinancing and passes refiId as given.
      // AchInfoMapper wraps each response as a success before the stream is turned into an
      // Observable.
      Observable results = this.ledgerableApi.getAchInfo(LedgerableType.Refinancing, refiId).map((Function)AchInfoMapper.INSTANCE).toObservable();
      Intrinsics.checkExpressionValueIsNotNull(results, "ledgerableApi.getAchInfo\u2026) }\n      .toObservable()");
      // This final pass through toAsyncResult shapes the stream that callers of fetchAchInfo
      // receive.
      return AsyncResultsKt.toAsyncResult(results);
   }
}
