/*
 * Returns the injected LoanConfigurationApi's Single as it is. The Option comes from the API, so
 * that layer, not this one, decides whether an absent configuration arrives as an empty Option.
 */
package com.prilelin.repos.loanconfig;

import arrow.core.Option;

import com.prilelin.api.apis.LoanConfigurationApi;
import com.prilelin.api.models.LoanConfiguration;

import io.reactivex.Single;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class LoanConfigurationRepositoryImpl implements LoanConfigurationRepository {

    private final LoanConfigurationApi loanConfigApi;

    @Inject
    public LoanConfigurationRepositoryImpl(final LoanConfigurationApi loanConfigApi) {
        // A null API fails here at construction.
        Intrinsics.checkParameterIsNotNull(loanConfigApi, "loanConfigApi");
        this.loanConfigApi = loanConfigApi;
    }

    @Override
    public Single<Option<LoanConfiguration>> getLoanConfiguration() {
        return this.loanConfigApi.getLoanConfiguration();
    }
}
