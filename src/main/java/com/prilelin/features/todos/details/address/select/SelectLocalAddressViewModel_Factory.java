/*
 * Builds SelectLocalAddressViewModel instances for Dagger. Each call to get asks the provider for
 * an AddressRepository and creates a new view model. create wraps a provider.
 * newSelectLocalAddressViewModel builds a view model straight from a repository you already hold.
 */
package com.prilelin.features.todos.details.address.select;

import com.prilelin.repos.address.AddressRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectLocalAddressViewModel_Factory implements Factory<SelectLocalAddressViewModel> {
    private final Provider<AddressRepository> addressRepoProvider;

    public SelectLocalAddressViewModel_Factory(Provider<AddressRepository> addressRepoProvider) {
        this.addressRepoProvider = addressRepoProvider;
    }

    @Override
    public SelectLocalAddressViewModel get() {
        // A new view model for each call; this factory caches nothing.
        return new SelectLocalAddressViewModel(addressRepoProvider.get());
    }

    public static SelectLocalAddressViewModel_Factory create(
            Provider<AddressRepository> addressRepoProvider) {
        return new SelectLocalAddressViewModel_Factory(addressRepoProvider);
    }

    public static SelectLocalAddressViewModel newSelectLocalAddressViewModel(
            AddressRepository addressRepo) {
        return new SelectLocalAddressViewModel(addressRepo);
    }
}
