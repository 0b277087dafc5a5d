/*
 * Contract for authorizing a refinance by id and for watching the authorization results that this
 * produces.
 */
package com.prilelin.features.refi.data;

import com.prilelin.mvi.AsyncResult;

import io.reactivex.Observable;

public interface RefiAuthorizer {
   Observable<AsyncResult<RefiAuthorizeResult>> authorize(int refiId, Boolean optionalFlag, boolean requiredFlag);

   Observable<RefiAuthorizeResult> observeAuthorizationResults();
}
