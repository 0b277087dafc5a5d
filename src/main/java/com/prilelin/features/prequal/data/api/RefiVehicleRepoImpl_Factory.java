/*
 * Builds RefiVehicleRepoImpl instances from five providers: the vehicle API, the garage
 * repository, the prequal DAO, the vehicle expiration use case and one io Scheduler. get resolves
 * every provider when it is called and passes the results in declaration order, so each call gives
 * a new repo with its own references to whatever the providers return. create wraps the providers,
 * and newRefiVehicleRepoImpl builds a repo from values that are already resolved.
 */
package com.prilelin.features.prequal.data.api;

import com.prilelin.api.apis.VehicleApi;
import com.prilelin.features.prequal.data.sql.dao.PrequalDao;
import com.prilelin.features.prequal.vehicle.info.domain.VehicleExpirationUseCase;
import com.prilelin.repos.garage.GarageRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class RefiVehicleRepoImpl_Factory implements Factory<RefiVehicleRepoImpl> {
  private final Provider<VehicleApi> vehicleApiProvider;

  private final Provider<GarageRepository> garageRepoProvider;

  private final Provider<PrequalDao> prequalDaoProvider;

  private final Provider<VehicleExpirationUseCase> vehicleExpirationUseCaseProvider;

  /**
   * The only Scheduler passed here is the io one. No main-thread scheduler goes to this repo.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  public RefiVehicleRepoImpl_Factory(
      Provider<VehicleApi> vehicleApiProvider,
      Provider<GarageRepository> garageRepoProvider,
      Provider<PrequalDao> prequalDaoProvider,
      Provider<VehicleExpirationUseCase> vehicleExpirationUseCaseProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    this.vehicleApiProvider = vehicleApiProvider;
    this.garageRepoProvider = garageRepoProvider;
    this.prequalDaoProvider = prequalDaoProvider;
    this.vehicleExpirationUseCaseProvider = vehicleExpirationUseCaseProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  /**
   * No caching. Two calls produce two repo objects, and dependencies are shared only if the
   * providers hand back the same instances.
   */
  @Override
  public RefiVehicleRepoImpl get() {
    return new RefiVehicleRepoImpl(vehicleApiProvider.get(), garageRepoProvider.get(), prequalDaoProvider.get(), vehicleExpirationUseCaseProvider.get(), ioSchedulerProvider.get());
  }

  public static RefiVehicleRepoImpl_Factory create(
      Provider<VehicleApi> vehicleApiProvider,
      Provider<GarageRepository> garageRepoProvider,
      Provider<PrequalDao> prequalDaoProvider,
      Provider<VehicleExpirationUseCase> vehicleExpirationUseCaseProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    return new RefiVehicleRepoImpl_Factory(vehicleApiProvider, garageRepoProvider, prequalDaoProvider, vehicleExpirationUseCaseProvider, ioSchedulerProvider);
  }

  /**
   * Bypasses the providers, so the caller must supply all five dependencies in this order.
   */
  public static RefiVehicleRepoImpl newRefiVehicleRepoImpl(VehicleApi vehicleApi,
      GarageRepository garageRepo, PrequalDao prequalDao,
      VehicleExpirationUseCase vehicleExpirationUseCase, Scheduler ioScheduler) {
    return new RefiVehicleRepoImpl(vehicleApi, garageRepo, prequalDao, vehicleExpirationUseCase, ioScheduler);
  }
}
