/*
 * Retrofit interface that fetches ACH info for a ledgerable object. The LedgerableType value fills
 * the first path segment and the id fills the second.
 */
package com.prilelin.api.apis;

import com.prilelin.api.models.ACHInfo;
import com.prilelin.api.models.LedgerableType;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface LedgerableApi {

	@GET("{ledgerable_type}/{ledgerable_id}/ach_info")
	Single<ACHInfo> getAchInfo(@Path("ledgerable_type") LedgerableType ledgerableType, @Path("ledgerable_id") int ledgerableId);

}
