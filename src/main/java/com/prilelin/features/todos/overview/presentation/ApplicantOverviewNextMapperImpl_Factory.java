/*
 * Supplies ApplicantOverviewNextMapperImpl instances through dependency injection. The factory
 * keeps two providers, and on each get() it pulls a StringProvider and a SessionRepository from
 * them and passes both to the mapper's constructor in that order.
 */
package com.prilelin.features.todos.overview.presentation;

import com.prilelin.android.common.resources.StringProvider;
import com.prilelin.repos.me.SessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicantOverviewNextMapperImpl_Factory implements Factory<ApplicantOverviewNextMapperImpl> {
  private final Provider<StringProvider> stringProvider;

  private final Provider<SessionRepository> meRepoProvider;

  public ApplicantOverviewNextMapperImpl_Factory(Provider<StringProvider> stringProvider,
      Provider<SessionRepository> meRepoProvider) {
    this.stringProvider = stringProvider;
    this.meRepoProvider = meRepoProvider;
  }

  @Override
  public ApplicantOverviewNextMapperImpl get() {
    // Each call asks both providers again, so whether the dependencies are shared between mappers
    // depends on how those providers are scoped.
    return new ApplicantOverviewNextMapperImpl(stringProvider.get(), meRepoProvider.get());
  }

  public static ApplicantOverviewNextMapperImpl_Factory create(
      Provider<StringProvider> stringProvider, Provider<SessionRepository> meRepoProvider) {
    return new ApplicantOverviewNextMapperImpl_Factory(stringProvider, meRepoProvider);
  }

  /**
   * Builds a mapper straight from dependencies that are already resolved, skipping the providers.
   */
  public static ApplicantOverviewNextMapperImpl newApplicantOverviewNextMapperImpl(
      StringProvider stringProvider, SessionRepository meRepo) {
    return new ApplicantOverviewNextMapperImpl(stringProvider, meRepo);
  }
}
