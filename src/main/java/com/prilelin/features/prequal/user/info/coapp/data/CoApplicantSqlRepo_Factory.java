/*
 * Builds a CoApplicantSqlRepo for the dependency graph from seven providers: a prequal id string,
 * three DAOs, an address repo and two schedulers. The constructor only stores the providers;
 * nothing is resolved until get() runs. Each get() call pulls a fresh value from every provider
 * and passes them on in a fixed order.
 */
package com.prilelin.features.prequal.user.info.coapp.data;

import com.prilelin.features.prequal.data.sql.dao.ApplicantDao;
import com.prilelin.features.prequal.data.sql.dao.CoApplicantDao;
import com.prilelin.features.prequal.data.sql.dao.PrequalDao;
import com.prilelin.features.prequal.user.info.PrequalApplicantUserAddressRepo;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class CoApplicantSqlRepo_Factory implements Factory<CoApplicantSqlRepo> {
  /**
   * Supplies the prequal id string that the repo receives as its first constructor argument.
   */
  private final Provider<String> prequalIdProvider;

  private final Provider<PrequalDao> prequalDaoProvider;

  private final Provider<ApplicantDao> applicantDaoProvider;

  private final Provider<CoApplicantDao> coApplicantDaoProvider;

  private final Provider<PrequalApplicantUserAddressRepo> addressRepoProvider;

  /**
   * This provider and the next have the same type, so only their position tells them apart.
   * Swapping them in a constructor or create() call still compiles but hands the repo the wrong
   * scheduler.
   */
  private final Provider<Scheduler> databaseSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  public CoApplicantSqlRepo_Factory(
      Provider<String> prequalIdProvider,
      Provider<PrequalDao> prequalDaoProvider,
      Provider<ApplicantDao> applicantDaoProvider,
      Provider<CoApplicantDao> coApplicantDaoProvider,
      Provider<PrequalApplicantUserAddressRepo> addressRepoProvider,
      Provider<Scheduler> databaseSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    this.prequalIdProvider = prequalIdProvider;
    this.prequalDaoProvider = prequalDaoProvider;
    this.applicantDaoProvider = applicantDaoProvider;
    this.coApplicantDaoProvider = coApplicantDaoProvider;
    this.addressRepoProvider = addressRepoProvider;
    this.databaseSchedulerProvider = databaseSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  /**
   * Resolves each provider in declaration order and builds a new repo on every call. Any caching
   * is left to the providers.
   */
  @Override
  public CoApplicantSqlRepo get() {
    return new CoApplicantSqlRepo(
        prequalIdProvider.get(),
        prequalDaoProvider.get(),
        applicantDaoProvider.get(),
        coApplicantDaoProvider.get(),
        addressRepoProvider.get(),
        databaseSchedulerProvider.get(),
        mainSchedulerProvider.get());
  }

  /**
   * Static entry point that wraps the seven providers in a new factory. The argument order must
   * match the constructor.
   */
  public static CoApplicantSqlRepo_Factory create(
      Provider<String> prequalIdProvider,
      Provider<PrequalDao> prequalDaoProvider,
      Provider<ApplicantDao> applicantDaoProvider,
      Provider<CoApplicantDao> coApplicantDaoProvider,
      Provider<PrequalApplicantUserAddressRepo> addressRepoProvider,
      Provider<Scheduler> databaseSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    return new CoApplicantSqlRepo_Factory(prequalIdProvider, prequalDaoProvider, applicantDaoProvider, coApplicantDaoProvider, addressRepoProvider, databaseSchedulerProvider, mainSchedulerProvider);
  }

  /**
   * Builds the repo directly from already resolved values, bypassing providers.
   */
  public static CoApplicantSqlRepo newCoApplicantSqlRepo(String prequalId, PrequalDao prequalDao, ApplicantDao applicantDao, CoApplicantDao coApplicantDao, PrequalApplicantUserAddressRepo addressRepo, Scheduler databaseScheduler, Scheduler mainScheduler) {
    return new CoApplicantSqlRepo(prequalId, prequalDao, applicantDao, coApplicantDao, addressRepo, databaseScheduler, mainScheduler);
  }
}
