/*
 * Builds SelectOfferAddressViewModel instances for Dagger. The factory holds one provider for each
 * constructor dependency: the address repository, the offer manager and the session repository.
 * Each call to get pulls all three and creates a new view model, so instances are not shared
 * unless a scope wraps this factory. create wraps three providers. newSelectOfferAddressViewModel
 * builds a view model directly from ready dependencies.
 */
package com.prilelin.features.todos.details.address.select;

import com.prilelin.domain.managers.offer.OfferManager;
import com.prilelin.repos.address.AddressRepository;
import com.prilelin.repos.me.SessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectOfferAddressViewModel_Factory implements Factory<SelectOfferAddressViewModel> {
    private final Provider<AddressRepository> addressRepoProvider;

    private final Provider<OfferManager> offerManagerProvider;

    private final Provider<SessionRepository> meRepoProvider;

    public SelectOfferAddressViewModel_Factory(Provider<AddressRepository> addressRepoProvider,
                                               Provider<OfferManager> offerManagerProvider,
                                               Provider<SessionRepository> meRepoProvider) {
        this.addressRepoProvider = addressRepoProvider;
        this.offerManagerProvider = offerManagerProvider;
        this.meRepoProvider = meRepoProvider;
    }

    @Override
    public SelectOfferAddressViewModel get() {
        // Reads all three providers on every call, in the order the constructor expects them:
        // address repository, offer manager, session repository.
        return new SelectOfferAddressViewModel(addressRepoProvider.get(),
                                               offerManagerProvider.get(),
                                               meRepoProvider.get());
    }

    public static SelectOfferAddressViewModel_Factory create(
            Provider<AddressRepository> addressRepoProvider,
            Provider<OfferManager> offerManagerProvider, Provider<SessionRepository> meRepoProvider) {
        return new SelectOfferAddressViewModel_Factory(addressRepoProvider,
                                                       offerManagerProvider,
                                                       meRepoProvider);
    }

    /**
     * Skips the providers entirely, so the caller is responsible for passing in the same kinds of
     * dependencies that Dagger would supply.
     */
    public static SelectOfferAddressViewModel newSelectOfferAddressViewModel(
            AddressRepository addressRepo, OfferManager offerManager, SessionRepository meRepo) {
        return new SelectOfferAddressViewModel(addressRepo, offerManager, meRepo);
    }
}
