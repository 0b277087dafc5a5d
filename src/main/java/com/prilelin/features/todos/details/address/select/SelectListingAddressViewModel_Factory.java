/*
 * Builds SelectListingAddressViewModel instances for Dagger. Each call to get pulls an
 * AddressRepository and a ListingsApi from their providers and creates a new view model, so
 * callers get separate instances unless a scope wraps this factory. create wraps a pair of
 * providers. newSelectListingAddressViewModel builds a view model directly from ready
 * dependencies, without going through providers.
 */
package com.prilelin.features.todos.details.address.select;

import com.prilelin.api.apis.ListingsApi;
import com.prilelin.repos.address.AddressRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectListingAddressViewModel_Factory implements Factory<SelectListingAddressViewModel> {
    private final Provider<AddressRepository> addressRepoProvider;

    private final Provider<ListingsApi> listingApiProvider;

    public SelectListingAddressViewModel_Factory(Provider<AddressRepository> addressRepoProvider,
                                                 Provider<ListingsApi> listingApiProvider) {
        this.addressRepoProvider = addressRepoProvider;
        this.listingApiProvider = listingApiProvider;
    }

    @Override
    public SelectListingAddressViewModel get() {
        // Reads both providers on every call; their order here matches the constructor's
        // parameters.
        return new SelectListingAddressViewModel(addressRepoProvider.get(), listingApiProvider.get());
    }

    public static SelectListingAddressViewModel_Factory create(
            Provider<AddressRepository> addressRepoProvider,
            Provider<ListingsApi> listingApiProvider) {
        return new SelectListingAddressViewModel_Factory(addressRepoProvider, listingApiProvider);
    }

    public static SelectListingAddressViewModel newSelectListingAddressViewModel(
            AddressRepository addressRepo, ListingsApi listingApi) {
        return new SelectListingAddressViewModel(addressRepo, listingApi);
    }
}
