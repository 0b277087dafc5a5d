/*
 * Dagger factory that builds ApiProductsFetcher instances from providers for the transaction type
 * and the products API.
 */
package com.prilelin.features.products.workflow.domain;

import com.prilelin.api.apis.ProductsApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiProductsFetcher_Factory implements Factory<ApiProductsFetcher> {
    private final Provider<ProductsApi> productsApiProvider;
    private final Provider<ProductTransactionType> transactionTypeProvider;

    /**
     * The parameter order, transaction type first and then API, matches the ApiProductsFetcher
     * constructor, not the order in which the fields are declared.
     */
    public ApiProductsFetcher_Factory(Provider<ProductTransactionType> transactionTypeProvider, Provider<ProductsApi> productsApiProvider) {
        this.transactionTypeProvider = transactionTypeProvider;
        this.productsApiProvider = productsApiProvider;
    }

    @Override
    public ApiProductsFetcher get() {
        // Each call asks both providers again, so whether instances are shared depends on how
        // those providers are bound.
        return new ApiProductsFetcher(this.transactionTypeProvider.get(), this.productsApiProvider.get());
    }

    public static ApiProductsFetcher_Factory create(Provider<ProductTransactionType> transactionTypeProvider, Provider<ProductsApi> productsApiProvider) {
        return new ApiProductsFetcher_Factory(transactionTypeProvider, productsApiProvider);
    }

    /**
     * Builds the fetcher directly from ready values and skips the providers.
     */
    public static ApiProductsFetcher newApiProductsFetcher(ProductTransactionType transactionType, ProductsApi productsApi) {
        return new ApiProductsFetcher(transactionType, productsApi);
    }
}
