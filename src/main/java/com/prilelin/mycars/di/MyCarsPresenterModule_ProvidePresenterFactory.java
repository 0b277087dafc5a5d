/*
 * Dagger factory for the garage presenter. It stores one Provider per dependency. Each get call
 * asks every provider for a value and passes the values through proxyCreatePresenter into
 * MyCarsPresenterModule.createPresenter. The result is checked for null before it is returned, and
 * each call yields a new view model because createPresenter always constructs one.
 */
package com.prilelin.mycars.di;

import com.prilelin.android.common.resources.StringProvider;
import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.mvi.MviContract;
import com.prilelin.mvi.base.MviLogger;
import com.prilelin.mvi.base.ViewModel;
import com.prilelin.mycars.domain.MyCarsRequest;
import com.prilelin.mycars.domain.MyCarsResponse;
import com.prilelin.mycars.navigation.MyCarsFlowHandler;
import com.prilelin.mycars.view.GarageIntent;
import com.prilelin.mycars.view.state.MyCarsViewAction;
import com.prilelin.repos.me.SessionRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MyCarsPresenterModule_ProvidePresenterFactory implements Factory {
  /**
   * The providers themselves are kept rather than their values, so dependencies are resolved only
   * when get or provide is called, not when the factory is built.
   */
  private Provider<StringProvider> stringProviderProvider;
  private Provider<ViewModel<MyCarsResponse, MyCarsRequest>> myCarsUseCaseProvider;
  private Provider<MyCarsFlowHandler> myCarsFlowProvider;
  private Provider<MviLogger> loggerProvider;
  private Provider<SessionRepository>
    meRepoProvider;
  private Provider<AnalyticsTracker> analyticsHubProvider;
  
  public MyCarsPresenterModule_ProvidePresenterFactory(Provider<StringProvider> stringProviderProvider, Provider<ViewModel<
      MyCarsResponse, MyCarsRequest>> myCarsUseCaseProvider, Provider<MyCarsFlowHandler> myCarsFlowProvider,
      Provider<MviLogger> loggerProvider, Provider<SessionRepository> meRepoProvider,
      Provider<AnalyticsTracker> analyticsHubProvider)
  {
    this.stringProviderProvider = stringProviderProvider;
    this.myCarsUseCaseProvider = myCarsUseCaseProvider;
    this.myCarsFlowProvider = myCarsFlowProvider;
    this.loggerProvider = loggerProvider;
    this.meRepoProvider = meRepoProvider;
    this.analyticsHubProvider = analyticsHubProvider;
  }
  
  /**
   * The raw Factory contract returns Object. This delegates to the typed provide so both paths
   * build the presenter the same way.
   */
  @Override
  public Object get()
  {
    return provide();
  }
  
  public MviContract.MviViewModel<GarageIntent, MyCarsViewAction> provide()
  {
    // Every provider is queried again on each call. Whether that returns a shared or a fresh
    // instance depends on how each dependency is scoped, not on this factory.
    return proxyCreatePresenter(stringProviderProvider.get(), myCarsUseCaseProvider.get(), myCarsFlowProvider.get(),
        loggerProvider.get(), meRepoProvider.get(), analyticsHubProvider.get());
  }
  
  /**
   * Static, so a presenter can be built from values that are already resolved, without a factory
   * instance or providers.
   */
  public static MviContract.MviViewModel<GarageIntent, MyCarsViewAction> proxyCreatePresenter(StringProvider stringProvider,
      ViewModel<MyCarsResponse, MyCarsRequest> myCarsUseCase, MyCarsFlowHandler myCarsFlow,
      MviLogger logger, SessionRepository meRepo, AnalyticsTracker analyticsHub)
  {
    // checkNotNull throws with the given message if createPresenter ever returns null, so
    // consumers of the binding never receive null.
    return Preconditions.checkNotNull(MyCarsPresenterModule.createPresenter(stringProvider,
        myCarsUseCase, myCarsFlow, logger, meRepo,
        analyticsHub), "Cannot return null from a non-@Nullable @Provides method");
  }
}
