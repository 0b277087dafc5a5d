/*
 * Supplies an offer's products-agreement signing URL as a stream of AsyncResult values, behind the
 * same Function0 shape as the loan-agreement fetcher, so either can be handed to the view model.
 * Each invoke wraps callbackUrl in a request body and calls the offers API for offerId. It then
 * keeps only the URL from the returned ProductsAgreementUrl, wraps it as a success and passes the
 * stream to toAsyncResult.
 */
package com.prilelin.features.todos.details.signing.domain;

import com.prilelin.api.apis.OffersApi;
import com.prilelin.api.models.ProductsAgreementUrl;
import com.prilelin.api.requests.buyingpower.GenerateDocusignSigningUrlRequestBody;
import com.prilelin.mvi.AsyncResult;
import com.prilelin.mvi.AsyncResultFactoryKt;
import com.prilelin.mvi.AsyncResultsKt;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SignWithDocusignUriFetcherOfferProductsAgreement implements Function0<Observable<AsyncResult<String>>> {
    private final OffersApi offersApi;
    private final int offerId;
    private final String callbackUrl;

    public SignWithDocusignUriFetcherOfferProductsAgreement(OffersApi offersApi, int offerId, String callbackUrl) {
        Intrinsics.checkParameterIsNotNull(offersApi, "offersApi");
        Intrinsics.checkParameterIsNotNull(callbackUrl, "callbackUrl");
        this.offersApi = offersApi;
        this.offerId = offerId;
        this.callbackUrl = callbackUrl;
    }

    @Override
    public Observable<AsyncResult<String>> invoke() {
        // A new request body is built on every invoke, from the callbackUrl fixed at construction.
        return AsyncResultsKt.toAsyncResult(offersApi.generateProductsAgreementUrl(offerId, new GenerateDocusignSigningUrlRequestBody(callbackUrl))
                .map(new Function<ProductsAgreementUrl, AsyncResult<String>>() {
                    @Override
                    public AsyncResult<String> apply(ProductsAgreementUrl it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        return AsyncResultFactoryKt.success(it.getUrl());
                    }
                }).toObservable());
    }
}
