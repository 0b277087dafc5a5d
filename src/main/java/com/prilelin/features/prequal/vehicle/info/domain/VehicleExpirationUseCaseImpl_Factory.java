/*
 * Supplies VehicleExpirationUseCaseImpl to Dagger from providers of the prequal and vehicle
 * expiration DAOs. The providers are stored as given and read only when an instance is requested.
 */
package com.prilelin.features.prequal.vehicle.info.domain;

import com.prilelin.features.prequal.data.sql.dao.PrequalDao;
import com.prilelin.features.prequal.data.sql.dao.VehicleExpirationDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehicleExpirationUseCaseImpl_Factory implements Factory<VehicleExpirationUseCaseImpl> {
   private final Provider<PrequalDao> prequalDaoProvider;
   private final Provider<VehicleExpirationDao> vehicleExpirationDaoProvider;

   public VehicleExpirationUseCaseImpl_Factory(Provider<PrequalDao> prequalDaoProvider, Provider<VehicleExpirationDao> vehicleExpirationDaoProvider) {
      this.prequalDaoProvider = prequalDaoProvider;
      this.vehicleExpirationDaoProvider = vehicleExpirationDaoProvider;
   }

   @Override
   public VehicleExpirationUseCaseImpl get() {
      // Each call reads both providers once and builds a new use case, so the DAOs are shared only
      // if the providers return the same objects.
      return new VehicleExpirationUseCaseImpl(this.prequalDaoProvider.get(), this.vehicleExpirationDaoProvider.get());
   }

   public static VehicleExpirationUseCaseImpl_Factory create(Provider<PrequalDao> prequalDaoProvider, Provider<VehicleExpirationDao> vehicleExpirationDaoProvider) {
      return new VehicleExpirationUseCaseImpl_Factory(prequalDaoProvider, vehicleExpirationDaoProvider);
   }

   /**
    * Builds the use case from DAOs the caller already holds, without going through any provider.
    */
   public static VehicleExpirationUseCaseImpl newVehicleExpirationUseCaseImpl(PrequalDao prequalDao, VehicleExpirationDao vehicleExpirationDao) {
      return new VehicleExpirationUseCaseImpl(prequalDao, vehicleExpirationDao);
   }
}
