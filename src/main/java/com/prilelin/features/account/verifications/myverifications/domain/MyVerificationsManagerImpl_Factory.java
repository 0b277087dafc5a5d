/*
 * Dagger Factory for MyVerificationsManagerImpl. It holds one Provider per constructor argument,
 * and on every get it asks each provider for a value and builds a new manager, so this factory
 * caches nothing. create wraps given providers in a factory, while newMyVerificationsManagerImpl
 * builds a manager straight from ready values.
 */
package com.prilelin.features.account.verifications.myverifications.domain;

import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.data.api.UserRepo;
import com.prilelin.repos.me.SessionRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class MyVerificationsManagerImpl_Factory implements Factory<MyVerificationsManagerImpl>
{
  private final Provider<UserRepo> userRepoProvider;
  private final Provider<SessionRepository> meRepoProvider;
  /**
   * The two scheduler providers share the type Provider<Scheduler>, so only their position tells
   * them apart.
   */
  private final Provider<Scheduler> mainSchedulerProvider;
  private final Provider<Scheduler> backgroundSchedulerProvider;
  private final Provider<AnalyticsTracker> analyticsHubProvider;

  @Override
  public MyVerificationsManagerImpl get() {
    // Argument order must match the constructor: userRepo, meRepo, mainScheduler,
    // backgroundScheduler, analyticsHub. Swapping the two schedulers would still compile, but the
    // upload would start on mainScheduler and results would arrive on backgroundScheduler.
    return new MyVerificationsManagerImpl(this.userRepoProvider.get(), this.meRepoProvider.get(), this.mainSchedulerProvider.get(), this.backgroundSchedulerProvider.get(), this.analyticsHubProvider.get());
  }

  public static MyVerificationsManagerImpl_Factory create(Provider<UserRepo> userRepoProvider, Provider<SessionRepository> meRepoProvider, Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> backgroundSchedulerProvider, Provider<AnalyticsTracker> analyticsHubProvider) {
    return new MyVerificationsManagerImpl_Factory(userRepoProvider, meRepoProvider, mainSchedulerProvider, backgroundSchedulerProvider, analyticsHubProvider);
  }

  public static MyVerificationsManagerImpl newMyVerificationsManagerImpl(UserRepo userRepo, SessionRepository meRepo, Scheduler mainScheduler, Scheduler backgroundScheduler, AnalyticsTracker analyticsHub)
  {
    return new MyVerificationsManagerImpl(userRepo, meRepo, mainScheduler, backgroundScheduler, analyticsHub);
  }

  /**
   * Only stores the providers; no value is requested until get is called.
   */
  public MyVerificationsManagerImpl_Factory(Provider<UserRepo> userRepoProvider, Provider<SessionRepository> meRepoProvider, Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> backgroundSchedulerProvider, Provider<AnalyticsTracker> analyticsHubProvider)
  {
    this.userRepoProvider = userRepoProvider;
    this.meRepoProvider = meRepoProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.analyticsHubProvider = analyticsHubProvider;
  }
}
