/*
 * Builds SelectPreviousAddressViewModel instances for Dagger from three providers. The providers
 * are stored at construction and read only when get is called. Each get therefore asks every
 * provider for its current value and returns a new view model. The static create wraps the
 * providers, and newSelectPreviousAddressViewModel builds an instance directly from ready
 * repositories.
 */
package com.prilelin.features.todos.details.address.select;

import com.prilelin.features.prequal.buyingpower.BuyingPowerRepo;
import com.prilelin.repos.address.AddressRepository;
import com.prilelin.repos.me.SessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectPreviousAddressViewModel_Factory
        implements Factory<SelectPreviousAddressViewModel> {

    private final Provider<AddressRepository> addressRepoProvider;

    private final Provider<BuyingPowerRepo> buyingPowerRepoProvider;

    private final Provider<SessionRepository> meRepoProvider;

    @Override
    public SelectPreviousAddressViewModel get() {
        // The provider order is address repository, then buying-power repository, then session
        // repository, which matches the view model constructor's parameters.
        return newSelectPreviousAddressViewModel((AddressRepository) this.addressRepoProvider.get(),
                (BuyingPowerRepo) this.buyingPowerRepoProvider.get(),
                (SessionRepository) this.meRepoProvider.get());
    }

    public SelectPreviousAddressViewModel_Factory(Provider<AddressRepository> addressRepoProvider,
                                                  Provider<BuyingPowerRepo> buyingPowerRepoProvider,
                                                  Provider<SessionRepository> meRepoProvider) {
        this.addressRepoProvider = addressRepoProvider;
        this.buyingPowerRepoProvider = buyingPowerRepoProvider;
        this.meRepoProvider = meRepoProvider;
    }

    public static SelectPreviousAddressViewModel_Factory create(Provider<AddressRepository>
                                                                        addressRepoProvider,
                                                                Provider<BuyingPowerRepo>
                                                                        buyingPowerRepoProvider,
                                                                Provider<SessionRepository>
                                                                        meRepoProvider) {
        return new SelectPreviousAddressViewModel_Factory(addressRepoProvider,
                buyingPowerRepoProvider, meRepoProvider);
    }

    /**
     * Skips the providers entirely; the caller supplies repositories that are already resolved.
     */
    public static SelectPreviousAddressViewModel newSelectPreviousAddressViewModel(
            AddressRepository addressRepo, BuyingPowerRepo buyingPowerRepo, SessionRepository
            meRepo) {
        return new SelectPreviousAddressViewModel(addressRepo, buyingPowerRepo, meRepo);
    }
}
