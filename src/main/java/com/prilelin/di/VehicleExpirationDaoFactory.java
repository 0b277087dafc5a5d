/*
 * Provides the VehicleExpirationDao by resolving the prequal database and passing it to
 * PrequalDatabaseModule.provideVehicleExpirationDao, guarding against null.
 */
package com.prilelin.di;

import com.prilelin.features.prequal.data.sql.PrequalRefiDatabase;
import com.prilelin.features.prequal.data.sql.dao.VehicleExpirationDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VehicleExpirationDaoFactory implements Factory<VehicleExpirationDao> {
  private final Provider<PrequalRefiDatabase> databaseProvider;

  public VehicleExpirationDaoFactory(Provider<PrequalRefiDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  /**
   * Constructing the factory only stores the provider; the database is first requested inside
   * get(), and again on every later get().
   */
  @Override
  public VehicleExpirationDao get() {
    return proxyProvideVehicleExpirationDao(databaseProvider.get());
  }

  public static VehicleExpirationDaoFactory create(Provider<PrequalRefiDatabase> databaseProvider) {
    return new VehicleExpirationDaoFactory(databaseProvider);
  }

  /** Proxies {@link PrequalDatabaseModule#provideVehicleExpirationDao(PrequalRefiDatabase)}. */
  public static VehicleExpirationDao proxyProvideVehicleExpirationDao(PrequalRefiDatabase database) {
    // A null DAO throws a NullPointerException carrying this message instead of being injected.
    return Preconditions.checkNotNull(
        PrequalDatabaseModule.provideVehicleExpirationDao(database),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
