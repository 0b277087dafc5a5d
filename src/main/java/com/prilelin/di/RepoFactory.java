/*
 * Provides the GarageRepository chosen by RepoSelectionModule: on each get() it resolves the
 * remote and local repositories plus the session repository, and the session's login state decides
 * which of the two garage repositories is returned.
 */
package com.prilelin.di;

import com.prilelin.repos.garage.GarageRepository;
import com.prilelin.repos.me.SessionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepoFactory implements Factory<GarageRepository> {
  private Provider<GarageRepository> remoteRepoProvider;

  private Provider<GarageRepository> localRepoProvider;

  private Provider<SessionRepository> meRepoProvider;

  public RepoFactory(
      Provider<GarageRepository> remoteRepoProvider,
      Provider<GarageRepository> localRepoProvider,
      Provider<SessionRepository> meRepoProvider) {
    this.remoteRepoProvider = remoteRepoProvider;
    this.localRepoProvider = localRepoProvider;
    this.meRepoProvider = meRepoProvider;
  }

  public static RepoFactory create(
      Provider<GarageRepository> remoteRepoProvider,
      Provider<GarageRepository> localRepoProvider,
      Provider<SessionRepository> meRepoProvider) {
    return new RepoFactory(remoteRepoProvider, localRepoProvider, meRepoProvider);
  }

  /**
   * All three providers are resolved before the choice is made, so both garage repositories are
   * obtained even though only one is returned. The choice is made again on every call, so a login
   * between two calls switches the result from local to remote.
   */
  @Override
  public GarageRepository get() {
    return proxyProvideRepo(
        remoteRepoProvider.get(), localRepoProvider.get(), meRepoProvider.get());
  }

  /** Proxies {@link RepoSelectionModule#selectRepo(GarageRepository, GarageRepository, SessionRepository)}. */
  public static GarageRepository proxyProvideRepo(
      GarageRepository remoteRepo, GarageRepository localRepo, SessionRepository meRepo) {
    return Preconditions.checkNotNull(
        RepoSelectionModule.selectRepo(remoteRepo, localRepo, meRepo),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
