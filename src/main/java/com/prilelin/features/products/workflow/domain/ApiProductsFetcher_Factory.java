package com.prilelin.features.products.workflow.domain;

import com.prilelin.api.apis.ProductsApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds an ApiProductsFetcher from two providers, asking each for a value on every get().
 */
public final class ApiProductsFetcher_Factory implements Factory<ApiProductsFetcher> {
    private final Provider<ProductsApi> productsApiProvider;
    private final Provider<ProductTransactionType> transactionTypeProvider;

    /**
     * The first provider is the transaction type and the second is the API; swapping them fails to
     * compile.
     */
    public ApiProductsFetcher_Factory(Provider<ProductTransactionType> provider, Provider<ProductsApi> provider2) {
        this.transactionTypeProvider = provider;
        this.productsApiProvider = provider2;
    }

    @Override
    public ApiProductsFetcher get() {
        // Each call creates a new fetcher; this class keeps no instance between calls.
        return new ApiProductsFetcher(this.transactionTypeProvider.get(), this.productsApiProvider.get());
    }

    public static ApiProductsFetcher_Factory create(Provider<ProductTransactionType> provider, Provider<ProductsApi> provider2) {
        return new ApiProductsFetcher_Factory(provider, provider2);
    }

    public static ApiProductsFetcher newApiProductsFetcher(ProductTransactionType productTransactionType, ProductsApi productsApi) {
        return new ApiProductsFetcher(productTransactionType, productsApi);
    }
}
