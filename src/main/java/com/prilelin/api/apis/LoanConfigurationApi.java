/*
 * Fetches the loan configuration as an RxJava 2 Single, with the result wrapped in an Arrow
 * Option.
 */
package com.prilelin.api.apis;

import arrow.core.Option;

import com.prilelin.api.models.LoanConfiguration;

import io.reactivex.Single;

import retrofit2.http.GET;

public interface LoanConfigurationApi {

    @GET("loan_applications/configuration")
    Single<Option<LoanConfiguration>> getLoanConfiguration();
}
