/*
 * Loads the products offered for one transaction from the products API and returns them as a
 * stream of AsyncResult values. fetchProducts checks the injected ProductTransactionType and sends
 * the call to the refinance or the offer endpoint. Each branch maps the API response through
 * productsSortedInAsyncResult, which sorts the products and pairs them with the transaction id.
 * The mapped stream is then passed through AsyncResultsKt.toAsyncResult before it is returned.
 */
package com.prilelin.features.products.workflow.domain;

import com.prilelin.api.apis.ProductsApi;
import com.prilelin.api.models.Product;
import com.prilelin.api.responses.products.GetProductsResponse;
import com.prilelin.features.products.workflow.ProductWorkflowScope;
import com.prilelin.mvi.AsyncResult;
import com.prilelin.mvi.AsyncResultFactoryKt;
import com.prilelin.mvi.AsyncResultsKt;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

import javax.inject.Inject;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

@ProductWorkflowScope
public final class ApiProductsFetcher implements ProductsFetcher {

    /**
     * Decides which endpoint fetchProducts calls and which id goes into every FetchProductsResult;
     * it is fixed for the life of the instance.
     */
    private final ProductTransactionType transactionType;
    private final ProductsApi productsApi;

    @Inject
    public ApiProductsFetcher(
            ProductTransactionType transactionType,
            ProductsApi productsApi
    ) {
        // A null argument throws here, at construction, instead of failing later inside a fetch.
        Intrinsics.checkParameterIsNotNull(transactionType, "transactionType");
        Intrinsics.checkParameterIsNotNull(productsApi, "productsApi");
        this.transactionType = transactionType;
        this.productsApi = productsApi;
    }

    @Override
    public Observable<AsyncResult<ProductsFetcher.FetchProductsResult>> fetchProducts() {
        // Refinance transactions use the refinance id and the refinance endpoint.
        if (transactionType instanceof ProductTransactionType.Refinance) {
            return fetchProductsForRefi(((ProductTransactionType.Refinance) transactionType).getRefinanceId());
        }
        if (transactionType instanceof ProductTransactionType.Purchase) {
            return fetchProductsForOffer(((ProductTransactionType.Purchase) transactionType).getOfferId());
        }
        // Reached only when the transaction type is neither Refinance nor Purchase, so a new
        // subtype with no branch here makes every fetch throw.
        throw new NoWhenBranchMatchedException();
    }

    private Observable<AsyncResult<ProductsFetcher.FetchProductsResult>> fetchProductsForRefi(final int refiId) {
        // The refinance id is captured and passed to productsSortedInAsyncResult, so each result
        // records which refinance its products belong to.
        Observable<AsyncResult<ProductsFetcher.FetchProductsResult>> observable = productsApi.getProductsForRefi(refiId)
                .map(new Function<GetProductsResponse, AsyncResult<ProductsFetcher.FetchProductsResult>>() {
                    @Override
                    public final AsyncResult<ProductsFetcher.FetchProductsResult> apply(GetProductsResponse it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        return productsSortedInAsyncResult(it.getProducts(), refiId);
                    }
                })
                .toObservable();
        // Throws if the mapped observable is null, before toAsyncResult is applied.
        Intrinsics.checkExpressionValueIsNotNull(observable, "productsApi.getProductsF\u2026}\n        .toObservable()");
        return AsyncResultsKt.toAsyncResult(observable);
    }

    private Observable<AsyncResult<ProductsFetcher.FetchProductsResult>> fetchProductsForOffer(final int offerId) {
        // Follows the refinance path step by step; only the endpoint and the id, here the offer
        // id, differ.
        Observable<AsyncResult<ProductsFetcher.FetchProductsResult>> observable = productsApi.getProductsForOffer(offerId)
                .map(new Function<GetProductsResponse, AsyncResult<ProductsFetcher.FetchProductsResult>>() {
                    @Override
                    public final AsyncResult<ProductsFetcher.FetchProductsResult> apply(GetProductsResponse it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        return productsSortedInAsyncResult(it.getProducts(), offerId);
                    }
                })
                .toObservable();
        Intrinsics.checkExpressionValueIsNotNull(observable, "productsApi.getProductsF\u2026}\n        .toObservable()");
        return AsyncResultsKt.toAsyncResult(observable);
    }

    // Missing products become an empty list; otherwise they are sorted by ascending priority.
    private final AsyncResult<ProductsFetcher.FetchProductsResult> productsSortedInAsyncResult(List<Product> products, int id) {
        // A null product list becomes a success with an empty list, not an error. Otherwise
        // sortedWith returns a new list ordered by ascending priority, and equal priorities keep
        // their API order because the sort is stable. For example, priorities 3, 1, 2 come out as
        // 1, 2, 3, and the id is passed through unchanged.
        return products == null
                ? AsyncResultFactoryKt.success(new ProductsFetcher.FetchProductsResult(CollectionsKt.emptyList(), id))
                : AsyncResultFactoryKt.success(new ProductsFetcher.FetchProductsResult(
                CollectionsKt.sortedWith(products, new ProductPriorityComparator<Product>())
                , id));
    }

}
