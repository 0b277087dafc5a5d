/*
 * Builds a new CreateAddressFragmentViewModel from the repository provider each time get is
 * called, so every call yields a distinct instance. The static newCreateAddressFragmentViewModel
 * builds one from a repository passed in directly.
 */
package com.prilelin.features.todos.details.address.add;

import com.prilelin.repos.address.AddressRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateAddressFragmentViewModel_Factory implements Factory<CreateAddressFragmentViewModel> {
    private final Provider<AddressRepository> addressRepoProvider;

    public CreateAddressFragmentViewModel_Factory(Provider<AddressRepository> addressRepoProvider) {
        this.addressRepoProvider = addressRepoProvider;
    }

    @Override // javax.inject.Provider
    public CreateAddressFragmentViewModel get() {
        // The repository provider is asked again on every call; whether this returns a shared
        // repository depends on that provider.
        return new CreateAddressFragmentViewModel(this.addressRepoProvider.get());
    }

    public static CreateAddressFragmentViewModel_Factory create(Provider<AddressRepository> addressRepoProvider) {
        return new CreateAddressFragmentViewModel_Factory(addressRepoProvider);
    }

    public static CreateAddressFragmentViewModel newCreateAddressFragmentViewModel(AddressRepository addressRepo) {
        return new CreateAddressFragmentViewModel(addressRepo);
    }
}
