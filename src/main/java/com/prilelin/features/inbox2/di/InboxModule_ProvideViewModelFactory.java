/*
 * Dagger factory that produces the inbox view model on demand. It keeps providers for the string
 * provider, the inbox use case and the session repository. Each get() resolves all three and
 * passes them to InboxModule.provideViewModel through the static proxy, which rejects a null
 * result. Because the use case comes from its own provider, the use case factory's get() typically
 * runs whenever this one does, unless that provider caches.
 */
package com.prilelin.features.inbox2.di;

import com.prilelin.android.common.resources.StringProvider;
import com.prilelin.features.inbox2.data.InboxRequest;
import com.prilelin.features.inbox2.data.InboxResponse;
import com.prilelin.features.inbox2.data.InboxViewIntent;
import com.prilelin.features.inbox2.data.InboxViewState;
import com.prilelin.mvi.base.ViewModel;
import com.prilelin.mvi.MviContract;
import com.prilelin.repos.me.SessionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InboxModule_ProvideViewModelFactory implements Factory<MviContract.MviViewModel<InboxViewIntent, InboxViewState>> {
  /**
   * Despite its name, this field holds a Provider of StringProvider, not a StringProvider; get()
   * unwraps it.
   */
  private final javax.inject.Provider<StringProvider> stringProvider;

  private final javax.inject.Provider<ViewModel<InboxResponse, InboxRequest>> useCaseProvider;

  private final javax.inject.Provider<SessionRepository> meRepoProvider;

  /**
   * Only stores the providers; resolution is deferred to get().
   */
  public InboxModule_ProvideViewModelFactory(javax.inject.Provider<StringProvider> stringProvider,
      javax.inject.Provider<ViewModel<InboxResponse, InboxRequest>> useCaseProvider,
      javax.inject.Provider<SessionRepository> meRepoProvider) {
    this.stringProvider = stringProvider;
    this.useCaseProvider = useCaseProvider;
    this.meRepoProvider = meRepoProvider;
  }

  @Override
  public MviContract.MviViewModel<InboxViewIntent, InboxViewState> get() {
    // Resolves the three dependencies on each call; the session repository is then read once
    // inside provideViewModel to fix the user id for that view model.
    return proxyProvideViewModel(stringProvider.get(), useCaseProvider.get(), meRepoProvider.get());
  }

  public static InboxModule_ProvideViewModelFactory create(
      javax.inject.Provider<StringProvider> stringProvider,
      javax.inject.Provider<ViewModel<InboxResponse, InboxRequest>> useCaseProvider,
      javax.inject.Provider<SessionRepository> meRepoProvider) {
    return new InboxModule_ProvideViewModelFactory(stringProvider, useCaseProvider, meRepoProvider);
  }

  public static MviContract.MviViewModel<InboxViewIntent, InboxViewState> proxyProvideViewModel(
      StringProvider stringProvider, ViewModel<InboxResponse, InboxRequest> useCase,
      SessionRepository meRepo) {
    // Throws a NullPointerException with this message if the module returns null, so a null view
    // model never reaches the caller.
    return Preconditions.checkNotNull(InboxModule.provideViewModel(stringProvider, useCase, meRepo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
