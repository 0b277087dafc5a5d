/*
 * Supplies the sign-loan use case from six providers, one per dependency. Each get call pulls a
 * fresh value from every provider in declaration order and passes them to
 * CoAppSignLoanModule.provideUseCase, which builds a new CoAppSignLoanAgreementUseCase. Any
 * provider that fails stops construction. The loan id arrives boxed and is unboxed on the way in.
 * The result is checked for null before it is returned.
 */
package com.prilelin.features.todos.overview;

import com.prilelin.api.models.CoApplicantProfile;
import com.prilelin.dialer.PhoneDialer;
import com.prilelin.features.prequal.buyingpower.BuyingPowerRepo;
import com.prilelin.features.todos.overview.data.CoAppSignLoanContent;
import com.prilelin.features.todos.overview.data.CoAppSignLoanException;
import com.prilelin.features.todos.overview.data.CoAppSignLoanNavigationCommand;
import com.prilelin.features.todos.overview.data.CoAppSignLoanRequest;
import com.prilelin.mvi.navigation.NavigationManager;
import com.prilelin.mvi.base.ViewModel;
import com.prilelin.mvi.base.Response;
import com.prilelin.singletons.ConfigurationClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Providers are held rather than values, so nothing is resolved until get is called, and each call
 * resolves everything again.
 */
public final class CoAppSignLoanModule_ProvideUseCaseFactory implements Factory<ViewModel<Response<CoAppSignLoanContent, CoAppSignLoanException>, CoAppSignLoanRequest>> {
  private final Provider<BuyingPowerRepo> buyingPowerRepoProvider;

  private final Provider<ConfigurationClient> configClientProvider;

  private final Provider<PhoneDialer> phoneDialerProvider;

  private final Provider<NavigationManager<CoAppSignLoanNavigationCommand>> navManagerProvider;

  /**
   * Boxed here but unboxed to int when passed on; a null Integer would throw NullPointerException
   * during that unboxing.
   */
  private final Provider<Integer> loanIdProvider;

  private final Provider<CoApplicantProfile> coAppProfileProvider;

  public CoAppSignLoanModule_ProvideUseCaseFactory(
      Provider<BuyingPowerRepo> buyingPowerRepoProvider,
      Provider<ConfigurationClient> configClientProvider,
      Provider<PhoneDialer> phoneDialerProvider,
      Provider<NavigationManager<CoAppSignLoanNavigationCommand>> navManagerProvider,
      Provider<Integer> loanIdProvider,
      Provider<CoApplicantProfile> coAppProfileProvider) {
    this.buyingPowerRepoProvider = buyingPowerRepoProvider;
    this.configClientProvider = configClientProvider;
    this.phoneDialerProvider = phoneDialerProvider;
    this.navManagerProvider = navManagerProvider;
    this.loanIdProvider = loanIdProvider;
    this.coAppProfileProvider = coAppProfileProvider;
  }

  @Override
  public ViewModel<Response<CoAppSignLoanContent, CoAppSignLoanException>, CoAppSignLoanRequest> get() {
    // The providers are called left to right. If the loan id provider rejects a non-positive id,
    // the repo, config client, dialer and navigation manager have already been fetched by then.
    return proxyProvideUseCase(buyingPowerRepoProvider.get(), configClientProvider.get(), phoneDialerProvider.get(), navManagerProvider.get(), loanIdProvider.get(), coAppProfileProvider.get());
  }

  public static CoAppSignLoanModule_ProvideUseCaseFactory create(
      Provider<BuyingPowerRepo> buyingPowerRepoProvider,
      Provider<ConfigurationClient> configClientProvider,
      Provider<PhoneDialer> phoneDialerProvider,
      Provider<NavigationManager<CoAppSignLoanNavigationCommand>> navManagerProvider,
      Provider<Integer> loanIdProvider,
      Provider<CoApplicantProfile> coAppProfileProvider) {
    return new CoAppSignLoanModule_ProvideUseCaseFactory(buyingPowerRepoProvider, configClientProvider, phoneDialerProvider, navManagerProvider, loanIdProvider, coAppProfileProvider);
  }

  public static ViewModel<Response<CoAppSignLoanContent, CoAppSignLoanException>, CoAppSignLoanRequest> proxyProvideUseCase(
      BuyingPowerRepo buyingPowerRepo, ConfigurationClient configClient, PhoneDialer phoneDialer,
      NavigationManager<CoAppSignLoanNavigationCommand> navManager, int loanId,
      CoApplicantProfile coAppProfile) {
    // Argument order must match provideUseCase (repo, config, dialer, nav manager, loan id,
    // profile). Swapping same-typed parameters there would still compile only if the types lined
    // up, so this call pins the order.
    return Preconditions.checkNotNull(CoAppSignLoanModule.provideUseCase(buyingPowerRepo, configClient, phoneDialer, navManager, loanId, coAppProfile), "Cannot return null from a non-@Nullable @Provides method");
  }
}
