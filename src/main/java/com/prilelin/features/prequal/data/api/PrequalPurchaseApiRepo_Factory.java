/*
 * Builds PrequalPurchaseApiRepo instances from an Apollo client and two Scheduler providers. get
 * resolves each provider on every call and passes the results to the constructor, so each call
 * yields a new repo. create wraps the providers, and newPrequalPurchaseApiRepo builds a repo from
 * values that are already resolved.
 */
package com.prilelin.features.prequal.data.api;

import com.apollographql.apollo.ApolloClient;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class PrequalPurchaseApiRepo_Factory implements Factory<PrequalPurchaseApiRepo> {
  private final Provider<ApolloClient> apolloClientProvider;

  /**
   * Both Scheduler providers share a type, so only the argument position keeps the io scheduler
   * second and the main scheduler third. Swapping them would run the network call on the main
   * scheduler.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  public PrequalPurchaseApiRepo_Factory(
      Provider<ApolloClient> apolloClientProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public PrequalPurchaseApiRepo get() {
    return new PrequalPurchaseApiRepo(apolloClientProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get());
  }

  public static PrequalPurchaseApiRepo_Factory create(
      Provider<ApolloClient> apolloClientProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    return new PrequalPurchaseApiRepo_Factory(apolloClientProvider, ioSchedulerProvider, mainSchedulerProvider);
  }

  /**
   * Takes values instead of providers, so no lookup happens and the caller decides which scheduler
   * goes in which slot.
   */
  public static PrequalPurchaseApiRepo newPrequalPurchaseApiRepo(ApolloClient apolloClient,
      Scheduler ioScheduler, Scheduler mainScheduler) {
    return new PrequalPurchaseApiRepo(apolloClient, ioScheduler, mainScheduler);
  }
}
