/*
 * Declares fetching the loan configuration wrapped in an Option, so the result may be empty.
 */
package com.prilelin.repos.loanconfig;

import arrow.core.Option;

import com.prilelin.api.models.LoanConfiguration;

import io.reactivex.Single;

public interface LoanConfigurationRepository {

    Single<Option<LoanConfiguration>> getLoanConfiguration();
}
