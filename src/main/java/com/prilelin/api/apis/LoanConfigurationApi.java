package com.prilelin.api.apis;

import arrow.core.d;

import com.prilelin.api.models.LoanConfiguration;

import io.reactivex.x;

import retrofit2.http.GET;

public interface LoanConfigurationApi {

    /**
     * Fixed path with no parameters, so every call issues the identical request.
     */
    @GET("loan_applications/configuration")
    x<d<LoanConfiguration>> getLoanConfiguration();
}
