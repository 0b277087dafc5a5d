/*
 * Dagger factory for CoAppSignLoanAgreementUseCase that takes six providers: buying-power repo,
 * loan id, co-applicant profile, configuration client, phone dialer and a navigation manager typed
 * on CoAppSignLoanNavigationCommand. get() builds a fresh use case on each call, pulling a new
 * value from every provider. create() only wraps providers, and newCoAppSignLoanAgreementUseCase
 * constructs directly from ready values. The argument order in all three places has to match the
 * use-case constructor.
 */
package com.prilelin.features.todos.overview.domain;

import com.prilelin.api.models.CoApplicantProfile;
import com.prilelin.dialer.PhoneDialer;
import com.prilelin.features.prequal.buyingpower.BuyingPowerRepo;
import com.prilelin.features.todos.overview.data.CoAppSignLoanNavigationCommand;
import com.prilelin.mvi.navigation.NavigationManager;
import com.prilelin.singletons.ConfigurationClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoAppSignLoanAgreementUseCase_Factory implements Factory<CoAppSignLoanAgreementUseCase> {
    private final Provider<BuyingPowerRepo> buyingPowerRepoProvider;
    private final Provider<CoApplicantProfile> coAppProvider;
    private final Provider<ConfigurationClient> configurationClientProvider;
    /**
     * Supplies a boxed Integer that get() unboxes to the constructor's int parameter.
     */
    private final Provider<Integer> loanIdProvider;
    private final Provider<NavigationManager<CoAppSignLoanNavigationCommand>> navigationManagerProvider;
    private final Provider<PhoneDialer> phoneDialerProvider;

    public CoAppSignLoanAgreementUseCase_Factory(Provider<BuyingPowerRepo> buyingPowerRepoProvider, Provider<Integer> loanIdProvider, Provider<CoApplicantProfile> coAppProvider, Provider<ConfigurationClient> configurationClientProvider, Provider<PhoneDialer> phoneDialerProvider, Provider<NavigationManager<CoAppSignLoanNavigationCommand>> navigationManagerProvider) {
        this.buyingPowerRepoProvider = buyingPowerRepoProvider;
        this.loanIdProvider = loanIdProvider;
        this.coAppProvider = coAppProvider;
        this.configurationClientProvider = configurationClientProvider;
        this.phoneDialerProvider = phoneDialerProvider;
        this.navigationManagerProvider = navigationManagerProvider;
    }

    @Override
    public CoAppSignLoanAgreementUseCase get() {
        // intValue() throws NullPointerException if the loan-id provider returns null. The
        // navigation manager is cast to the raw NavigationManager type, so its command type
        // parameter is not checked at this point.
        return new CoAppSignLoanAgreementUseCase((BuyingPowerRepo) this.buyingPowerRepoProvider.get(), ((Integer) this.loanIdProvider.get()).intValue(), (CoApplicantProfile) this.coAppProvider.get(), (ConfigurationClient) this.configurationClientProvider.get(), (PhoneDialer) this.phoneDialerProvider.get(), (NavigationManager) this.navigationManagerProvider.get());
    }

    /**
     * Parameter order mirrors the constructor: repo, loan id, co-applicant, configuration, dialer,
     * navigation manager.
     */
    public static CoAppSignLoanAgreementUseCase_Factory create(Provider<BuyingPowerRepo> buyingPowerRepoProvider, Provider<Integer> loanIdProvider, Provider<CoApplicantProfile> coAppProvider, Provider<ConfigurationClient> configurationClientProvider, Provider<PhoneDialer> phoneDialerProvider, Provider<NavigationManager<CoAppSignLoanNavigationCommand>> navigationManagerProvider) {
        return new CoAppSignLoanAgreementUseCase_Factory(buyingPowerRepoProvider, loanIdProvider, coAppProvider, configurationClientProvider, phoneDialerProvider, navigationManagerProvider);
    }

    /**
     * Takes loanId as a primitive int, so no unboxing happens on this path.
     */
    public static CoAppSignLoanAgreementUseCase newCoAppSignLoanAgreementUseCase(BuyingPowerRepo buyingPowerRepo, int loanId, CoApplicantProfile coApp, ConfigurationClient configurationClient, PhoneDialer phoneDialer, NavigationManager<CoAppSignLoanNavigationCommand> navigationManager) {
        return new CoAppSignLoanAgreementUseCase(buyingPowerRepo, loanId, coApp, configurationClient, phoneDialer, navigationManager);
    }
}
