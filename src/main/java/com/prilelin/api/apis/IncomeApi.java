/*
 * Retrofit interface that reads the user's incomes together with their employments, and submits
 * incomes with a Completable that carries no result.
 */
package com.prilelin.api.apis;

import com.prilelin.api.requests.income.SubmitIncomesRequest;
import com.prilelin.api.responses.incomes.IncomesAndEmploymentsResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface IncomeApi {

	@GET("users/me/incomes")
	Single<IncomesAndEmploymentsResponse> getIncomesAndEmployments();

	@POST("incomes")
	Completable submitIncomes(@Body SubmitIncomesRequest body);


}
