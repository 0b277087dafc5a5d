/*
 * Dagger factory that produces the pre-auth view model from one provider of the pre-auth use case.
 * Each get() resolves the use case and passes it to PreAuthModule.providePreAuthViewModel through
 * the static proxy, which rejects a null result. The factory keeps no instance itself, so sharing
 * one view model relies on the provider or on a scoping wrapper around this factory.
 */
package com.prilelin.features.inbox2.di;

import com.prilelin.features.inbox2.data.PreAuthRequest;
import com.prilelin.features.inbox2.data.PreAuthResponse;
import com.prilelin.features.inbox2.data.PreAuthViewIntent;
import com.prilelin.features.inbox2.data.PreAuthViewState;
import com.prilelin.mvi.base.ViewModel;
import com.prilelin.mvi.MviContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreAuthModule_ProvidePreAuthViewModelFactory implements Factory<MviContract.MviViewModel<PreAuthViewIntent, PreAuthViewState>> {
  private final javax.inject.Provider<ViewModel<PreAuthResponse, PreAuthRequest>> useCaseProvider;

  public PreAuthModule_ProvidePreAuthViewModelFactory(
      javax.inject.Provider<ViewModel<PreAuthResponse, PreAuthRequest>> useCaseProvider) {
    // Only stores the provider; the use case is not resolved until get() runs.
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public MviContract.MviViewModel<PreAuthViewIntent, PreAuthViewState> get() {
    // Resolves the use case on every call, so the use case factory behind this provider runs each
    // time unless that provider caches.
    return proxyProvidePreAuthViewModel(useCaseProvider.get());
  }

  public static PreAuthModule_ProvidePreAuthViewModelFactory create(
      javax.inject.Provider<ViewModel<PreAuthResponse, PreAuthRequest>> useCaseProvider) {
    return new PreAuthModule_ProvidePreAuthViewModelFactory(useCaseProvider);
  }

  public static MviContract.MviViewModel<PreAuthViewIntent, PreAuthViewState> proxyProvidePreAuthViewModel(
      ViewModel<PreAuthResponse, PreAuthRequest> useCase) {
    // Throws a NullPointerException with this message if the module returns null, instead of
    // passing null on to the caller.
    return Preconditions.checkNotNull(PreAuthModule.providePreAuthViewModel(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
