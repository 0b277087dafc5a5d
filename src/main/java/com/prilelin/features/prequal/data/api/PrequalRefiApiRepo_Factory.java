/*
 * Builds PrequalRefiApiRepo instances from five providers: the Apollo client, the vehicle repo,
 * the refinance repo and two schedulers. get asks every provider for a value and passes them to
 * the constructor in declaration order, producing a new repo on each call. create wraps the
 * providers, and newPrequalRefiApiRepo builds a repo directly from values that are already
 * resolved.
 */
package com.prilelin.features.prequal.data.api;

import com.apollographql.apollo.ApolloClient;
import com.prilelin.features.refi.data.RefinanceRepo;
import com.prilelin.repos.vehicle2.VehicleRepo;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class PrequalRefiApiRepo_Factory implements Factory<PrequalRefiApiRepo> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<VehicleRepo> vehicleRepoProvider;

  private final Provider<RefinanceRepo> refiRepoProvider;

  /**
   * The two Scheduler providers share a type, so only their position tells them apart. The io one
   * goes fourth and the main one fifth in every constructor call here, and exchanging them would
   * swap the threads the repo uses.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  public PrequalRefiApiRepo_Factory(
      Provider<ApolloClient> apolloClientProvider,
      Provider<VehicleRepo> vehicleRepoProvider,
      Provider<RefinanceRepo> refiRepoProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.vehicleRepoProvider = vehicleRepoProvider;
    this.refiRepoProvider = refiRepoProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  /**
   * Resolves all five providers at call time in argument order. If one provider throws, no repo is
   * built.
   */
  @Override
  public PrequalRefiApiRepo get() {
    return new PrequalRefiApiRepo(apolloClientProvider.get(), vehicleRepoProvider.get(), refiRepoProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get());
  }

  public static PrequalRefiApiRepo_Factory create(
      Provider<ApolloClient> apolloClientProvider,
      Provider<VehicleRepo> vehicleRepoProvider,
      Provider<RefinanceRepo> refiRepoProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    return new PrequalRefiApiRepo_Factory(apolloClientProvider, vehicleRepoProvider, refiRepoProvider, ioSchedulerProvider, mainSchedulerProvider);
  }

  public static PrequalRefiApiRepo newPrequalRefiApiRepo(ApolloClient apolloClient,
      VehicleRepo vehicleRepo, RefinanceRepo refiRepo, Scheduler ioScheduler,
      Scheduler mainScheduler) {
    return new PrequalRefiApiRepo(apolloClient, vehicleRepo, refiRepo, ioScheduler, mainScheduler);
  }
}
