/*
 * Dagger factory for RefinanceDataManager: get() pulls a repository and a RefinanceApi from its
 * providers on every call and hands them to RefiDatamanagerModule.provideRefiDataManager, which
 * builds a fresh manager around a new RefiApiAuthorizer each time, so this factory alone never
 * reuses a manager.
 */
package com.prilelin.features.refi.di.refiscoped;

import com.prilelin.api.apis.RefinanceApi;
import com.prilelin.features.refi.data.RefinanceDataManager;
import com.prilelin.features.refi.data.RefinanceRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RefiDatamanagerModule_ProvideRefiDataManagerFactory implements Factory<RefinanceDataManager> {
  private final Provider<RefinanceRepo> refiRepoProvider;

  private final Provider<RefinanceApi> refiApiProvider;

  public RefiDatamanagerModule_ProvideRefiDataManagerFactory(Provider<RefinanceRepo> refiRepoProvider, Provider<RefinanceApi> refiApiProvider) {
    this.refiRepoProvider = refiRepoProvider;
    this.refiApiProvider = refiApiProvider;
  }

  @Override
  public RefinanceDataManager get() {
    return proxyProvideRefiDataManager(refiRepoProvider.get(), refiApiProvider.get());
  }

  public static RefiDatamanagerModule_ProvideRefiDataManagerFactory create(Provider<RefinanceRepo> refiRepoProvider, Provider<RefinanceApi> refiApiProvider) {
    return new RefiDatamanagerModule_ProvideRefiDataManagerFactory(refiRepoProvider, refiApiProvider);
  }

  public static RefinanceDataManager proxyProvideRefiDataManager(RefinanceRepo refiRepo, RefinanceApi refiApi) {
    // Throws NullPointerException with this message if the module method ever returns null.
    return Preconditions.checkNotNull(RefiDatamanagerModule.provideRefiDataManager(refiRepo, refiApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
