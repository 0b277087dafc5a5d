/*
 * Assembles OfferAuthorizeUseCase from eight providers plus the module, which adds the screen's
 * seller flag, notification and offer. On get() every provider is resolved in the order of the
 * module method's parameters. The values then go through the static proxy, which calls
 * provideUseCase and rejects a null result with a NullPointerException. The authorizer and
 * navigation manager also arrive as providers, so they are created or looked up only when a use
 * case is requested, not when this factory is built.
 */
package com.prilelin.features.todos.details.offerauthorize.di;

import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.android.common.resources.StringProvider;
import com.prilelin.api.apis.OffersApi;
import com.prilelin.features.prequal.buyingpower.BuyingPowerRepo;
import com.prilelin.features.todos.details.offerauthorize.domain.OfferAuthorizerRequest;
import com.prilelin.features.todos.details.offerauthorize.domain.OfferAuthorizerResult;
import com.prilelin.features.todos.details.offerauthorize.presentation.OfferAuthorizeCopy;
import com.prilelin.features.todos.details.offerauthorize.presentation.OfferAuthorizeNavCommand;
import com.prilelin.features.todos.details.offerauthorize.presentation.OfferAuthorizeUseCase;
import com.prilelin.mvi.navigation.NavigationManager;
import com.prilelin.util.OfferDetailsBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Single;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

public final class OfferAuthorizeModule_ProvideUseCaseFactory implements Factory<OfferAuthorizeUseCase> {
  private final OfferAuthorizeModule module;

  /**
   * Typed to match what provideOfferAuthorizer returns, so that method can satisfy it in the
   * graph.
   */
  private final Provider<Function1<OfferAuthorizerRequest, Single<OfferAuthorizerResult>>> offerAuthorizerProvider;

  private final Provider<BuyingPowerRepo> buyingPowerRepoProvider;

  private final Provider<OfferAuthorizeCopy> authorizeCopyProvider;

  private final Provider<OfferDetailsBuilder> termsBuilderProvider;

  private final Provider<OffersApi> offerApiProvider;

  /**
   * Named without the Provider suffix that the other fields use, yet it is still a Provider and is
   * resolved on each get().
   */
  private final Provider<StringProvider> stringProvider;

  private final Provider<AnalyticsTracker> analyticsHubProvider;

  /**
   * The type parameter ties the manager to OfferAuthorizeNavCommand, so only a manager for this
   * screen's commands fits here.
   */
  private final Provider<NavigationManager<OfferAuthorizeNavCommand>> navManagerProvider;

  /**
   * Only stores references; no provider is queried until get(), so building the factory creates no
   * dependencies.
   */
  public OfferAuthorizeModule_ProvideUseCaseFactory(OfferAuthorizeModule module,
      Provider<Function1<OfferAuthorizerRequest, Single<OfferAuthorizerResult>>> offerAuthorizerProvider,
      Provider<BuyingPowerRepo> buyingPowerRepoProvider, Provider<OfferAuthorizeCopy> authorizeCopyProvider,
      Provider<OfferDetailsBuilder> termsBuilderProvider, Provider<OffersApi> offerApiProvider,
      Provider<StringProvider> stringProvider, Provider<AnalyticsTracker> analyticsHubProvider,
      Provider<NavigationManager<OfferAuthorizeNavCommand>> navManagerProvider) {
    this.module = module;
    this.offerAuthorizerProvider = offerAuthorizerProvider;
    this.buyingPowerRepoProvider = buyingPowerRepoProvider;
    this.authorizeCopyProvider = authorizeCopyProvider;
    this.termsBuilderProvider = termsBuilderProvider;
    this.offerApiProvider = offerApiProvider;
    this.stringProvider = stringProvider;
    this.analyticsHubProvider = analyticsHubProvider;
    this.navManagerProvider = navManagerProvider;
  }

  /**
   * All eight providers are queried on each call, so any unscoped provider gives each new use case
   * its own instance of that dependency.
   */
  @Override
  public OfferAuthorizeUseCase get() {
    return proxyProvideUseCase(module, offerAuthorizerProvider.get(), buyingPowerRepoProvider.get(), authorizeCopyProvider.get(), termsBuilderProvider.get(), offerApiProvider.get(), stringProvider.get(), analyticsHubProvider.get(), navManagerProvider.get());
  }

  /**
   * Takes the same arguments in the same order as the constructor.
   */
  public static OfferAuthorizeModule_ProvideUseCaseFactory create(OfferAuthorizeModule module,
      Provider<Function1<OfferAuthorizerRequest, Single<OfferAuthorizerResult>>> offerAuthorizerProvider,
      Provider<BuyingPowerRepo> buyingPowerRepoProvider, Provider<OfferAuthorizeCopy> authorizeCopyProvider,
      Provider<OfferDetailsBuilder> termsBuilderProvider, Provider<OffersApi> offerApiProvider,
      Provider<StringProvider> stringProvider, Provider<AnalyticsTracker> analyticsHubProvider,
      Provider<NavigationManager<OfferAuthorizeNavCommand>> navManagerProvider) {
    return new OfferAuthorizeModule_ProvideUseCaseFactory(module, offerAuthorizerProvider, buyingPowerRepoProvider, authorizeCopyProvider, termsBuilderProvider, offerApiProvider, stringProvider, analyticsHubProvider, navManagerProvider);
  }

  /**
   * The arguments must be in the same order as provideUseCase's parameters, because they are
   * forwarded by position. The module then adds its three screen values when it builds the use
   * case.
   */
  public static OfferAuthorizeUseCase proxyProvideUseCase(OfferAuthorizeModule instance,
      Function1<OfferAuthorizerRequest, Single<OfferAuthorizerResult>> offerAuthorizer,
      BuyingPowerRepo buyingPowerRepo, OfferAuthorizeCopy authorizeCopy,
      OfferDetailsBuilder termsBuilder, OffersApi offerApi, StringProvider stringProvider,
      AnalyticsTracker analyticsHub, NavigationManager<OfferAuthorizeNavCommand> navManager) {
    return Preconditions.checkNotNull(
        instance.provideUseCase(offerAuthorizer, buyingPowerRepo, authorizeCopy, termsBuilder, offerApi, stringProvider, analyticsHub, navManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
