/*
 * Supplies the ApplicantAddressDao by resolving the Prequal database from its provider on every
 * get() and handing it to PrequalDatabaseModule, turning a null result into a
 * NullPointerException.
 */
package com.prilelin.di;

import com.prilelin.features.prequal.data.sql.PrequalRefiDatabase;
import com.prilelin.features.prequal.data.sql.dao.ApplicantAddressDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicantAddressDaoFactory implements Factory<ApplicantAddressDao> {
  private final Provider<PrequalRefiDatabase> databaseProvider;

  public ApplicantAddressDaoFactory(Provider<PrequalRefiDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  /**
   * Nothing is cached here: each call resolves the database again and re-invokes the module
   * method, so any reuse of a single DAO depends on the provider and the module.
   */
  @Override
  public ApplicantAddressDao get() {
    return proxyProvideApplicantAddressDao(databaseProvider.get());
  }

  public static ApplicantAddressDaoFactory create(Provider<PrequalRefiDatabase> databaseProvider) {
    return new ApplicantAddressDaoFactory(databaseProvider);
  }

  /** Proxies {@link PrequalDatabaseModule#provideApplicantAddressDao(PrequalRefiDatabase)}. */
  public static ApplicantAddressDao proxyProvideApplicantAddressDao(PrequalRefiDatabase database) {
    return Preconditions.checkNotNull(
        PrequalDatabaseModule.provideApplicantAddressDao(database),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
