/*
 * Builds PrimaryApplicantSqlRepo instances for Dagger from seven providers kept in final fields.
 * Each get() call asks every provider for one value and passes the seven values by position to the
 * repository constructor, so every call yields a new repository. Whether the dependencies
 * themselves are shared depends on how the providers are bound. The static create() wraps ready
 * providers in a factory, and newPrimaryApplicantSqlRepo() builds a repository directly from plain
 * values with no providers involved.
 */
package com.prilelin.features.prequal.user.info.primaryapp.data;

import com.prilelin.features.prequal.data.sql.dao.ApplicantDao;
import com.prilelin.features.prequal.data.sql.dao.PrequalDao;
import com.prilelin.features.prequal.data.sql.dao.PrimaryApplicantDao;
import com.prilelin.features.prequal.user.info.PrequalApplicantUserAddressRepo;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class PrimaryApplicantSqlRepo_Factory implements Factory<PrimaryApplicantSqlRepo> {
  /**
   * Supplies the prequal id string, which is the first constructor argument of the repository.
   */
  private final Provider<String> prequalIdProvider;

  private final Provider<PrequalDao> prequalDaoProvider;

  private final Provider<ApplicantDao> applicantDaoProvider;

  private final Provider<PrimaryApplicantDao> primaryApplicantDaoProvider;

  private final Provider<PrequalApplicantUserAddressRepo> addressRepoProvider;

  /**
   * Both scheduler fields have the same type, Provider<Scheduler>. Swapping the database and main
   * providers at a call site still compiles, but the repository then gets each scheduler in the
   * other's role.
   */
  private final Provider<Scheduler> databaseSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  public PrimaryApplicantSqlRepo_Factory(Provider<String> prequalIdProvider,
      Provider<PrequalDao> prequalDaoProvider, Provider<ApplicantDao> applicantDaoProvider,
      Provider<PrimaryApplicantDao> primaryApplicantDaoProvider,
      Provider<PrequalApplicantUserAddressRepo> addressRepoProvider,
      Provider<Scheduler> databaseSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
    this.prequalIdProvider = prequalIdProvider;
    this.prequalDaoProvider = prequalDaoProvider;
    this.applicantDaoProvider = applicantDaoProvider;
    this.primaryApplicantDaoProvider = primaryApplicantDaoProvider;
    this.addressRepoProvider = addressRepoProvider;
    this.databaseSchedulerProvider = databaseSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public PrimaryApplicantSqlRepo get() {
    return new PrimaryApplicantSqlRepo(prequalIdProvider.get(), prequalDaoProvider.get(), applicantDaoProvider.get(), primaryApplicantDaoProvider.get(), addressRepoProvider.get(), databaseSchedulerProvider.get(), mainSchedulerProvider.get());
  }

  public static PrimaryApplicantSqlRepo_Factory create(
      Provider<String> prequalIdProvider, Provider<PrequalDao> prequalDaoProvider,
      Provider<ApplicantDao> applicantDaoProvider,
      Provider<PrimaryApplicantDao> primaryApplicantDaoProvider,
      Provider<PrequalApplicantUserAddressRepo> addressRepoProvider,
      Provider<Scheduler> databaseSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
    return new PrimaryApplicantSqlRepo_Factory(prequalIdProvider, prequalDaoProvider, applicantDaoProvider, primaryApplicantDaoProvider, addressRepoProvider, databaseSchedulerProvider, mainSchedulerProvider);
  }

  /**
   * Skips providers entirely and must keep the constructor's argument order, including which of
   * the two schedulers comes first.
   */
  public static PrimaryApplicantSqlRepo newPrimaryApplicantSqlRepo(String prequalId,
      PrequalDao prequalDao, ApplicantDao applicantDao, PrimaryApplicantDao primaryApplicantDao,
      PrequalApplicantUserAddressRepo addressRepo, Scheduler databaseScheduler, Scheduler mainScheduler) {
    return new PrimaryApplicantSqlRepo(prequalId, prequalDao, applicantDao, primaryApplicantDao, addressRepo, databaseScheduler, mainScheduler);
  }
}
