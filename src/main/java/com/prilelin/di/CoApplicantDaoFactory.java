/*
 * Hands out the CoApplicantDao by reading the Prequal database from its provider and passing it to
 * PrequalDatabaseModule.provideCoApplicantDao, rejecting a null result.
 */
package com.prilelin.di;

import com.prilelin.features.prequal.data.sql.PrequalRefiDatabase;
import com.prilelin.features.prequal.data.sql.dao.CoApplicantDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoApplicantDaoFactory implements Factory<CoApplicantDao> {
  private final Provider<PrequalRefiDatabase> databaseProvider;

  public CoApplicantDaoFactory(Provider<PrequalRefiDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  /**
   * Resolves the database lazily at each get() rather than at construction, so building the
   * factory never touches the database.
   */
  @Override
  public CoApplicantDao get() {
    return proxyProvideCoApplicantDao(databaseProvider.get());
  }

  public static CoApplicantDaoFactory create(Provider<PrequalRefiDatabase> databaseProvider) {
    return new CoApplicantDaoFactory(databaseProvider);
  }

  /** Proxies {@link PrequalDatabaseModule#provideCoApplicantDao(PrequalRefiDatabase)}. */
  public static CoApplicantDao proxyProvideCoApplicantDao(PrequalRefiDatabase database) {
    // A null DAO from the module surfaces here as a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNull(
        PrequalDatabaseModule.provideCoApplicantDao(database),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
