/*
 * Yields the ApplicantDao for injection by pulling the database from the supplied provider and
 * delegating to PrequalDatabaseModule.provideApplicantDao.
 */
package com.prilelin.di;

import com.prilelin.features.prequal.data.sql.PrequalRefiDatabase;
import com.prilelin.features.prequal.data.sql.dao.ApplicantDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicantDaoFactory implements Factory<ApplicantDao> {
  private final Provider<PrequalRefiDatabase> databaseProvider;

  public ApplicantDaoFactory(Provider<PrequalRefiDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ApplicantDao get() {
    return proxyProvideApplicantDao(databaseProvider.get());
  }

  /**
   * Returns a new factory on each call; two factories created from the same provider still share
   * whatever that provider returns.
   */
  public static ApplicantDaoFactory create(Provider<PrequalRefiDatabase> databaseProvider) {
    return new ApplicantDaoFactory(databaseProvider);
  }

  /** Proxies {@link PrequalDatabaseModule#provideApplicantDao(PrequalRefiDatabase)}. */
  public static ApplicantDao proxyProvideApplicantDao(PrequalRefiDatabase database) {
    // Dagger's Preconditions.checkNotNull throws a NullPointerException with this message if the
    // module hands back null.
    return Preconditions.checkNotNull(
        PrequalDatabaseModule.provideApplicantDao(database),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
