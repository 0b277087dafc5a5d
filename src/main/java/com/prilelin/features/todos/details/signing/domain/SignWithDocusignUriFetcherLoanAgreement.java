/*
 * Supplies a loan agreement's signing URL as a stream of AsyncResult values, to callers that hold
 * it as a plain Function0 with no arguments. The repo, loan id and callback URL are fixed at
 * construction. Each invoke asks the repo to generate the agreement, keeps only the URL from the
 * LoanAgreementResponse, wraps it as a success and passes the stream to toAsyncResult.
 */
package com.prilelin.features.todos.details.signing.domain;

import com.prilelin.api.responses.buyingpower.LoanAgreementResponse;
import com.prilelin.features.prequal.buyingpower.BuyingPowerRepo;
import com.prilelin.mvi.AsyncResult;
import com.prilelin.mvi.AsyncResultFactoryKt;
import com.prilelin.mvi.AsyncResultsKt;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * A simple service that fetches a docusign uri
 */
public final class SignWithDocusignUriFetcherLoanAgreement implements Function0<Observable<AsyncResult<String>>> {

    /**
     * The repo that generates the agreement; loanId and callbackUrl are passed to it unchanged.
     */
    private final BuyingPowerRepo buyingPowerRepo;
    private final int loanId;
    private final String callbackUrl;

    public SignWithDocusignUriFetcherLoanAgreement(BuyingPowerRepo buyingPowerRepo, int loanId, String callbackUrl) {
        // Only the object arguments are null-checked; loanId is a primitive int and any value is
        // accepted.
        Intrinsics.checkParameterIsNotNull(buyingPowerRepo, "buyingPowerRepo");
        Intrinsics.checkParameterIsNotNull(callbackUrl, "callbackUrl");

        this.buyingPowerRepo = buyingPowerRepo;
        this.loanId = loanId;
        this.callbackUrl = callbackUrl;
    }

    @Override
    public Observable<AsyncResult<String>> invoke() {
        return AsyncResultsKt.toAsyncResult(buyingPowerRepo.generateLoanAgreement(loanId, callbackUrl)
                .map(new Function<LoanAgreementResponse, AsyncResult<String>>() {
                    @Override
                    public AsyncResult<String> apply(LoanAgreementResponse it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        return AsyncResultFactoryKt.success(it.getUrl());
                    }
                }).toObservable());
    }
}
