/*
 * Dagger factory for the child authorization view model through the static RefiMVIViewModelsModule
 * method, keeping just four providers and no module instance. Each get() fetches the authorizer,
 * observer, resource provider and RefiAchRepo and hands them to the static method, which forwards
 * to the Companion; there the observer and authorizer swap places for
 * AuthorizeRefiTermsViewModelFactory and the shared requesters are added. The outcome matches the
 * Companion-based factory.
 */
package com.prilelin.features.refi.di.refiscoped;

import com.prilelin.android.common.resources.ResourceProvider;
import com.prilelin.features.refi.data.RefiAchRepo;
import com.prilelin.features.refi.data.RefiAuthorizer;
import com.prilelin.features.refi.data.RefinanceObserver;
import com.prilelin.features.refi.terms.authorize.AuthorizeRefiTermsDrivers;
import com.prilelin.features.refi.terms.authorize.AuthorizeRefiTermsView;
import com.prilelin.mvi.core.viewmodel.MviViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RefiMVIViewModelsModule_ProvideAuthorizeRefiTermsViewModelFactory implements Factory<MviViewModel<AuthorizeRefiTermsView.Intents, AuthorizeRefiTermsView.ViewState, AuthorizeRefiTermsDrivers.Response>> {
  /**
   * Field order mirrors the static method's parameters, which get() relies on when passing values
   * positionally.
   */
  private final Provider<RefiAuthorizer> refiAuthorizerProvider;

  private final Provider<RefinanceObserver> refiObserverProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<RefiAchRepo> refiAchRepoProvider;

  public RefiMVIViewModelsModule_ProvideAuthorizeRefiTermsViewModelFactory(Provider<RefiAuthorizer> refiAuthorizerProvider, Provider<RefinanceObserver> refiObserverProvider, Provider<ResourceProvider> resourceProvider, Provider<RefiAchRepo> refiAchRepoProvider) {
    this.refiAuthorizerProvider = refiAuthorizerProvider;
    this.refiObserverProvider = refiObserverProvider;
    this.resourceProvider = resourceProvider;
    this.refiAchRepoProvider = refiAchRepoProvider;
  }

  @Override
  public MviViewModel<AuthorizeRefiTermsView.Intents, AuthorizeRefiTermsView.ViewState, AuthorizeRefiTermsDrivers.Response> get() {
    // Providers are read fresh on each call; repeated get() calls may receive the same or new
    // inputs depending on their scoping.
    return proxyProvideAuthorizeRefiTermsViewModel(refiAuthorizerProvider.get(), refiObserverProvider.get(), resourceProvider.get(), refiAchRepoProvider.get());
  }

  public static RefiMVIViewModelsModule_ProvideAuthorizeRefiTermsViewModelFactory create(Provider<RefiAuthorizer> refiAuthorizerProvider, Provider<RefinanceObserver> refiObserverProvider, Provider<ResourceProvider> resourceProvider, Provider<RefiAchRepo> refiAchRepoProvider) {
    // Wiring only; nothing is fetched here.
    return new RefiMVIViewModelsModule_ProvideAuthorizeRefiTermsViewModelFactory(refiAuthorizerProvider, refiObserverProvider, resourceProvider, refiAchRepoProvider);
  }

  public static MviViewModel<AuthorizeRefiTermsView.Intents, AuthorizeRefiTermsView.ViewState, AuthorizeRefiTermsDrivers.Response> proxyProvideAuthorizeRefiTermsViewModel(RefiAuthorizer refiAuthorizer, RefinanceObserver refiObserver, ResourceProvider resourceProvider, RefiAchRepo refiAchRepo) {
    // Rejects a null view model with NullPointerException since the binding is not @Nullable.
    return Preconditions.checkNotNull(RefiMVIViewModelsModule.provideAuthorizeRefiTermsViewModel(refiAuthorizer, refiObserver, resourceProvider, refiAchRepo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
