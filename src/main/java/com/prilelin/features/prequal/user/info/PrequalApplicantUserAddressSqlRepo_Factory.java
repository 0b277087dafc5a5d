/*
 * Dagger factory that builds a PrequalApplicantUserAddressSqlRepo from three providers. On every
 * call, get asks each provider for a value and constructs a new repo, so no instance is cached
 * here. create wraps the providers in a factory, while newPrequalApplicantUserAddressSqlRepo
 * bypasses the providers and constructs the repo from the values it is given.
 */
package com.prilelin.features.prequal.user.info;

import com.prilelin.features.prequal.data.sql.dao.ApplicantAddressDao;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class PrequalApplicantUserAddressSqlRepo_Factory implements Factory<PrequalApplicantUserAddressSqlRepo> {
  private final Provider<ApplicantAddressDao> applicantAddressDaoProvider;

  /**
   * Both scheduler providers have the same type and are told apart only by constructor position,
   * so swapping those arguments swaps the schedulers.
   */
  private final Provider<Scheduler> databaseSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  public PrequalApplicantUserAddressSqlRepo_Factory(
      Provider<ApplicantAddressDao> applicantAddressDaoProvider,
      Provider<Scheduler> databaseSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    this.applicantAddressDaoProvider = applicantAddressDaoProvider;
    this.databaseSchedulerProvider = databaseSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public PrequalApplicantUserAddressSqlRepo get() {
    // Argument order matches the repo constructor: DAO, database scheduler, then main scheduler.
    return new PrequalApplicantUserAddressSqlRepo(applicantAddressDaoProvider.get(), databaseSchedulerProvider.get(), mainSchedulerProvider.get());
  }

  public static PrequalApplicantUserAddressSqlRepo_Factory create(
      Provider<ApplicantAddressDao> applicantAddressDaoProvider,
      Provider<Scheduler> databaseSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    return new PrequalApplicantUserAddressSqlRepo_Factory(applicantAddressDaoProvider, databaseSchedulerProvider, mainSchedulerProvider);
  }

  public static PrequalApplicantUserAddressSqlRepo newPrequalApplicantUserAddressSqlRepo(
      ApplicantAddressDao applicantAddressDao, Scheduler databaseScheduler, Scheduler mainScheduler) {
    return new PrequalApplicantUserAddressSqlRepo(applicantAddressDao, databaseScheduler, mainScheduler);
  }
}
