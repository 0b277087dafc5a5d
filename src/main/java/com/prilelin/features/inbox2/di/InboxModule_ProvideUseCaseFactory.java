/*
 * Dagger factory that produces the inbox use case on demand. It keeps three providers, and each
 * get() asks every provider for its value and hands the three to InboxModule.provideUseCase
 * through the static proxy, which rejects a null result. The static create() builds a factory from
 * the same providers, and the proxy can also be called directly with ready-made dependencies.
 */
package com.prilelin.features.inbox2.di;

import com.prilelin.features.inbox2.data.InboxRequest;
import com.prilelin.features.inbox2.data.InboxResponse;
import com.prilelin.features.main.MainNavigator;
import com.prilelin.features.main.data.MainTabRepo;
import com.prilelin.inbox.InboxLoader;
import com.prilelin.mvi.base.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InboxModule_ProvideUseCaseFactory implements Factory<ViewModel<InboxResponse, InboxRequest>> {
  private final javax.inject.Provider<InboxLoader> inboxRepoProvider;

  private final javax.inject.Provider<MainTabRepo> mainTabRepoProvider;

  private final javax.inject.Provider<MainNavigator> mainNavigatorProvider;

  /**
   * Only stores the providers; nothing is resolved until get() runs.
   */
  public InboxModule_ProvideUseCaseFactory(javax.inject.Provider<InboxLoader> inboxRepoProvider,
      javax.inject.Provider<MainTabRepo> mainTabRepoProvider,
      javax.inject.Provider<MainNavigator> mainNavigatorProvider) {
    this.inboxRepoProvider = inboxRepoProvider;
    this.mainTabRepoProvider = mainTabRepoProvider;
    this.mainNavigatorProvider = mainNavigatorProvider;
  }

  @Override
  public ViewModel<InboxResponse, InboxRequest> get() {
    // The providers are queried on every call in argument order, and no caching happens in this
    // factory, so whether a call yields a new use case depends on InboxModule and on what the
    // providers return.
    return proxyProvideUseCase(inboxRepoProvider.get(), mainTabRepoProvider.get(), mainNavigatorProvider.get());
  }

  public static InboxModule_ProvideUseCaseFactory create(
      javax.inject.Provider<InboxLoader> inboxRepoProvider,
      javax.inject.Provider<MainTabRepo> mainTabRepoProvider,
      javax.inject.Provider<MainNavigator> mainNavigatorProvider) {
    return new InboxModule_ProvideUseCaseFactory(inboxRepoProvider, mainTabRepoProvider, mainNavigatorProvider);
  }

  public static ViewModel<InboxResponse, InboxRequest> proxyProvideUseCase(InboxLoader inboxRepo,
      MainTabRepo mainTabRepo, MainNavigator mainNavigator) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of letting null enter the object graph.
    return Preconditions.checkNotNull(InboxModule.provideUseCase(inboxRepo, mainTabRepo, mainNavigator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
