/*
 * Provides the PrimaryApplicantDao by resolving the prequal database and delegating to
 * PrequalDatabaseModule.providePrimaryApplicantDao, with a null guard on the result.
 */
package com.prilelin.di;

import com.prilelin.features.prequal.data.sql.PrequalRefiDatabase;
import com.prilelin.features.prequal.data.sql.dao.PrimaryApplicantDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrimaryApplicantDaoFactory implements Factory<PrimaryApplicantDao> {
  private final Provider<PrequalRefiDatabase> databaseProvider;

  public PrimaryApplicantDaoFactory(Provider<PrequalRefiDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  /**
   * The database is fetched from the provider only when a DAO is requested, never in the
   * constructor, and it is fetched again on every request.
   */
  @Override
  public PrimaryApplicantDao get() {
    return proxyProvidePrimaryApplicantDao(databaseProvider.get());
  }

  public static PrimaryApplicantDaoFactory create(Provider<PrequalRefiDatabase> databaseProvider) {
    return new PrimaryApplicantDaoFactory(databaseProvider);
  }

  /** Proxies {@link PrequalDatabaseModule#providePrimaryApplicantDao(PrequalRefiDatabase)}. */
  public static PrimaryApplicantDao proxyProvidePrimaryApplicantDao(PrequalRefiDatabase database) {
    // A null DAO throws a NullPointerException with the message shown.
    return Preconditions.checkNotNull(
        PrequalDatabaseModule.providePrimaryApplicantDao(database),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
