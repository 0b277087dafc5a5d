/*
 * Sends a refinance authorization request and reports the outcome in two ways: as the returned
 * async-result stream, and through a shared relay exposed by observeAuthorizationResults. The
 * relay is fed from inside the mapping step. It therefore receives a result only when someone
 * subscribes to the stream returned by authorize and the API responds.
 */
package com.prilelin.features.refi.data;

import com.prilelin.api.apis.RefinanceApi;
import com.prilelin.api.models.Refinance;
import com.prilelin.mvi.AsyncResult;
import com.prilelin.mvi.AsyncResultFactoryKt;
import com.prilelin.mvi.AsyncResultsKt;
import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class RefiApiAuthorizer implements RefiAuthorizer {
   private final RefinanceApi refinanceApi;
   /**
    * A PublishRelay keeps no past value, so subscribers see only the results emitted after they
    * subscribe.
    */
   private final PublishRelay<RefiAuthorizeResult> authorizationResults;

   public RefiApiAuthorizer(RefinanceApi refinanceApi) {
      Intrinsics.checkParameterIsNotNull(refinanceApi, "refinanceApi");
      this.refinanceApi = refinanceApi;
      PublishRelay<RefiAuthorizeResult> relay = PublishRelay.create();
      Intrinsics.checkExpressionValueIsNotNull(relay, "PublishRelay.create<T>()");
      this.authorizationResults = relay;
   }

   @Override
   public Observable<AsyncResult<RefiAuthorizeResult>> authorize(int refiId, Boolean optionalFlag, boolean requiredFlag) {
      // A null optionalFlag selects the two-argument API call; otherwise the flag's unboxed value
      // is passed as an extra argument. For example, authorize(7, null, true) calls
      // authorizeRefi(7, true), and authorize(7, false, true) calls authorizeRefi(7, false, true).
      Observable results = (optionalFlag == null ? this.refinanceApi.authorizeRefi(refiId, requiredFlag) : this.refinanceApi.authorizeRefi(refiId, optionalFlag.booleanValue(), requiredFlag)).toObservable().map((Function)(new Function<Refinance, AsyncResult<RefiAuthorizeResult>>() {
         @Override
         public final AsyncResult<RefiAuthorizeResult> apply(Refinance refinance) {
            Intrinsics.checkParameterIsNotNull(refinance, "it");
            Refinance.Status status = refinance.getStatus();
            RefiAuthorizeResult result;
            // Only a Rejected status gives a Rejected result, and every other status counts as
            // Successful. The status must be non-null, because a switch on a null enum throws
            // NullPointerException.
            switch(status) {
            case Rejected:
               result = new RefiAuthorizeResult.Rejected(refinance);
               break;
            default:
               result = new RefiAuthorizeResult.Successful(refinance);
            }

            // The result goes to relay subscribers before it is emitted downstream as a success.
            RefiApiAuthorizer.this.authorizationResults.accept(result);
            return AsyncResultFactoryKt.success(result);
         }
      }));
      Intrinsics.checkExpressionValueIsNotNull(results, "authorizeApiCall\n      .…ltSuccess(result)\n      }");
      return AsyncResultsKt.toAsyncResult(results);
   }

   @Override
   public Observable<RefiAuthorizeResult> observeAuthorizationResults() {
      return (Observable)this.authorizationResults;
   }
}
