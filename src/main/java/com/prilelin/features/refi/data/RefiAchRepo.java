/*
 * Contract for fetching ACH info for a refinance id as an observable of async results.
 */
package com.prilelin.features.refi.data;

import com.prilelin.api.models.ACHInfo;
import com.prilelin.mvi.AsyncResult;

import io.reactivex.Observable;

public interface RefiAchRepo {
   Observable<AsyncResult<ACHInfo>> fetchAchInfo(int refiId);
}
