/*
 * Builds InboxUseCase objects for dependency injection. Each get() call asks all three providers
 * for a value and passes the loader, tab repo and navigator, in that order, to the constructor.
 * create wraps the three providers in a factory. newInboxUseCase skips the providers and builds
 * the object from values the caller already has.
 */
package com.prilelin.features.inbox2.domain;

import com.prilelin.features.main.MainNavigator;
import com.prilelin.features.main.data.MainTabRepo;
import com.prilelin.inbox.InboxLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InboxUseCase_Factory implements Factory<InboxUseCase> {
  private final Provider<InboxLoader> inboxRepoProvider;

  private final Provider<MainTabRepo> mainTabRepoProvider;

  private final Provider<MainNavigator> mainNavigatorProvider;

  public InboxUseCase_Factory(Provider<InboxLoader> inboxRepoProvider,
      Provider<MainTabRepo> mainTabRepoProvider, Provider<MainNavigator> mainNavigatorProvider) {
    this.inboxRepoProvider = inboxRepoProvider;
    this.mainTabRepoProvider = mainTabRepoProvider;
    this.mainNavigatorProvider = mainNavigatorProvider;
  }

  @Override
  public InboxUseCase get() {
    // No instance is cached here. Whether repeated get() calls share dependencies depends only on
    // how each provider is bound.
    return new InboxUseCase(inboxRepoProvider.get(), mainTabRepoProvider.get(), mainNavigatorProvider.get());
  }

  public static InboxUseCase_Factory create(Provider<InboxLoader> inboxRepoProvider,
      Provider<MainTabRepo> mainTabRepoProvider, Provider<MainNavigator> mainNavigatorProvider) {
    return new InboxUseCase_Factory(inboxRepoProvider, mainTabRepoProvider, mainNavigatorProvider);
  }

  public static InboxUseCase newInboxUseCase(InboxLoader inboxRepo, MainTabRepo mainTabRepo,
      MainNavigator mainNavigator) {
    return new InboxUseCase(inboxRepo, mainTabRepo, mainNavigator);
  }
}
