/*
 * Supplies LearnVDPFragmentViewModel instances for injection from twelve providers, one per
 * constructor argument. get() reads every provider and passes the values in order. create() only
 * wraps providers, and newLearnVDPFragmentViewModel takes the values directly. All three paths
 * depend on the same argument order as the view model's constructor.
 */
package com.prilelin.features.vehicle;

import com.prilelin.abtesting.AbTestSource;
import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.android.common.resources.StringProvider;
import com.prilelin.data.api.UserRepo;
import com.prilelin.domain.managers.vehicle.VehicleManager;
import com.prilelin.domain.managers.vehicle.VehicleUpdater;
import com.prilelin.features.refi.data.RefinanceRepo;
import com.prilelin.repos.vehicle2.ImagePathRepo;
import com.prilelin.repos.me.SessionRepository;
import com.prilelin.singletons.ConfigurationClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class LearnVDPFragmentViewModel_Factory implements Factory<LearnVDPFragmentViewModel> {
  /**
   * The vehicle id is itself a provided value, so the graph that builds this factory must bind an
   * Integer for it.
   */
  private final Provider<Integer> vehicleIdProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<SessionRepository> meRepoProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<ImagePathRepo> vehicleImageRepoProvider;

  private final Provider<RefinanceRepo> refinanceRepoProvider;

  /**
   * Names and types are crossed here: vehicleManagerProvider supplies a VehicleUpdater and
   * vehicleActionsProvider a VehicleManager. get() passes them in that order, matching the
   * VehicleUpdater-then-VehicleManager parameters of newLearnVDPFragmentViewModel.
   */
  private final Provider<VehicleUpdater> vehicleManagerProvider;

  private final Provider<VehicleManager> vehicleActionsProvider;

  private final Provider<AbTestSource> abTestingProvider;

  /**
   * This is rx.Scheduler from RxJava 1, not the io.reactivex types used by the Carfax code, so an
   * RxJava 1 scheduler binding must exist.
   */
  private final Provider<Scheduler> mainRx1SchedulerProvider;

  private final Provider<ConfigurationClient> configurationClientProvider;

  private final Provider<AnalyticsTracker> analyticsHubProvider;

  /**
   * Only stores the providers; none is read until get().
   */
  public LearnVDPFragmentViewModel_Factory(
      Provider<Integer> vehicleIdProvider,
      Provider<StringProvider> stringProvider,
      Provider<SessionRepository> meRepoProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<ImagePathRepo> vehicleImageRepoProvider,
      Provider<RefinanceRepo> refinanceRepoProvider,
      Provider<VehicleUpdater> vehicleManagerProvider,
      Provider<VehicleManager> vehicleActionsProvider,
      Provider<AbTestSource> abTestingProvider,
      Provider<Scheduler> mainRx1SchedulerProvider,
      Provider<ConfigurationClient> configurationClientProvider,
      Provider<AnalyticsTracker> analyticsHubProvider) {
    this.vehicleIdProvider = vehicleIdProvider;
    this.stringProvider = stringProvider;
    this.meRepoProvider = meRepoProvider;
    this.userRepoProvider = userRepoProvider;
    this.vehicleImageRepoProvider = vehicleImageRepoProvider;
    this.refinanceRepoProvider = refinanceRepoProvider;
    this.vehicleManagerProvider = vehicleManagerProvider;
    this.vehicleActionsProvider = vehicleActionsProvider;
    this.abTestingProvider = abTestingProvider;
    this.mainRx1SchedulerProvider = mainRx1SchedulerProvider;
    this.configurationClientProvider = configurationClientProvider;
    this.analyticsHubProvider = analyticsHubProvider;
  }

  @Override
  public LearnVDPFragmentViewModel get() {
    // Each call reads all twelve providers and builds a new view model. Whether the dependencies
    // themselves are shared depends on how each provider is scoped.
    return new LearnVDPFragmentViewModel(vehicleIdProvider.get(), stringProvider.get(), meRepoProvider.get(), userRepoProvider.get(), vehicleImageRepoProvider.get(), refinanceRepoProvider.get(), vehicleManagerProvider.get(), vehicleActionsProvider.get(), abTestingProvider.get(), mainRx1SchedulerProvider.get(), configurationClientProvider.get(), analyticsHubProvider.get());
  }

  /**
   * Static counterpart of the constructor, with the same provider order.
   */
  public static LearnVDPFragmentViewModel_Factory create(
      Provider<Integer> vehicleIdProvider,
      Provider<StringProvider> stringProvider,
      Provider<SessionRepository> meRepoProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<ImagePathRepo> vehicleImageRepoProvider,
      Provider<RefinanceRepo> refinanceRepoProvider,
      Provider<VehicleUpdater> vehicleManagerProvider,
      Provider<VehicleManager> vehicleActionsProvider,
      Provider<AbTestSource> abTestingProvider,
      Provider<Scheduler> mainRx1SchedulerProvider,
      Provider<ConfigurationClient> configurationClientProvider,
      Provider<AnalyticsTracker> analyticsHubProvider) {
    return new LearnVDPFragmentViewModel_Factory(vehicleIdProvider, stringProvider, meRepoProvider, userRepoProvider, vehicleImageRepoProvider, refinanceRepoProvider, vehicleManagerProvider, vehicleActionsProvider, abTestingProvider, mainRx1SchedulerProvider, configurationClientProvider, analyticsHubProvider);
  }

  /**
   * Builds the view model from ready values, with no providers. get() and this method both pass
   * arguments positionally, so a change to the constructor's parameter order must be mirrored in
   * both.
   */
  public static LearnVDPFragmentViewModel newLearnVDPFragmentViewModel(int vehicleId,
      StringProvider stringProvider, SessionRepository meRepo, UserRepo userRepo,
      ImagePathRepo vehicleImageRepo, RefinanceRepo refinanceRepo,
      VehicleUpdater vehicleManager, VehicleManager vehicleActions,
      AbTestSource abTesting, Scheduler mainRx1Scheduler, ConfigurationClient client,
      AnalyticsTracker analyticsHub) {
    return new LearnVDPFragmentViewModel(vehicleId, stringProvider, meRepo, userRepo, vehicleImageRepo, refinanceRepo, vehicleManager, vehicleActions, abTesting, mainRx1Scheduler, client, analyticsHub);
  }
}
