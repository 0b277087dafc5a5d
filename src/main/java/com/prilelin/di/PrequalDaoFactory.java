/*
 * Provides the PrequalDao by taking the database from its provider and asking
 * PrequalDatabaseModule.providePrequalDao for it, null-checking the result.
 */
package com.prilelin.di;

import com.prilelin.features.prequal.data.sql.PrequalRefiDatabase;
import com.prilelin.features.prequal.data.sql.dao.PrequalDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrequalDaoFactory implements Factory<PrequalDao> {
  private final Provider<PrequalRefiDatabase> databaseProvider;

  public PrequalDaoFactory(Provider<PrequalRefiDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  /**
   * The database provider is consulted on each call; whether the same DAO comes back across calls
   * is decided by that provider and the database's accessor.
   */
  @Override
  public PrequalDao get() {
    return proxyProvidePrequalDao(databaseProvider.get());
  }

  public static PrequalDaoFactory create(Provider<PrequalRefiDatabase> databaseProvider) {
    return new PrequalDaoFactory(databaseProvider);
  }

  /** Proxies {@link PrequalDatabaseModule#providePrequalDao(PrequalRefiDatabase)}. */
  public static PrequalDao proxyProvidePrequalDao(PrequalRefiDatabase database) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNull(
        PrequalDatabaseModule.providePrequalDao(database),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
