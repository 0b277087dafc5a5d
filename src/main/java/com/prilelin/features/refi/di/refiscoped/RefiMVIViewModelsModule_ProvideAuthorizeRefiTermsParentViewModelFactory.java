/*
 * Dagger factory for the parent authorization view model that calls the static
 * RefiMVIViewModelsModule method instead of a Companion instance, so it holds only the three
 * providers. On each get() it reads the observer, authorizer and repository and passes them to the
 * static method, which forwards to the Companion and, through it, to
 * AuthorizeRefiTermsParentViewModelFactory with the shared requesters. Either this factory or the
 * Companion-based one leads to the same construction.
 */
package com.prilelin.features.refi.di.refiscoped;

import com.prilelin.features.refi.data.RefiAuthorizer;
import com.prilelin.features.refi.data.RefinanceObserver;
import com.prilelin.features.refi.data.RefinanceRepo;
import com.prilelin.features.refi.terms.authorize.AuthorizeRefiTermsParentDrivers;
import com.prilelin.features.refi.terms.authorize.AuthorizeRefiTermsParentNavigation;
import com.prilelin.features.refi.terms.authorize.AuthorizeRefiTermsParentView;
import com.prilelin.mvi.viewmodel.NavigatingViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RefiMVIViewModelsModule_ProvideAuthorizeRefiTermsParentViewModelFactory implements Factory<NavigatingViewModel<AuthorizeRefiTermsParentView.Intents, AuthorizeRefiTermsParentView.ViewState, AuthorizeRefiTermsParentDrivers.Response, AuthorizeRefiTermsParentNavigation.NavCommand>> {
  private final Provider<RefinanceObserver> refiObserverProvider;

  private final Provider<RefiAuthorizer> refiAuthorizerProvider;

  private final Provider<RefinanceRepo> refiRepoProvider;

  public RefiMVIViewModelsModule_ProvideAuthorizeRefiTermsParentViewModelFactory(Provider<RefinanceObserver> refiObserverProvider, Provider<RefiAuthorizer> refiAuthorizerProvider, Provider<RefinanceRepo> refiRepoProvider) {
    this.refiObserverProvider = refiObserverProvider;
    this.refiAuthorizerProvider = refiAuthorizerProvider;
    this.refiRepoProvider = refiRepoProvider;
  }

  @Override
  public NavigatingViewModel<AuthorizeRefiTermsParentView.Intents, AuthorizeRefiTermsParentView.ViewState, AuthorizeRefiTermsParentDrivers.Response, AuthorizeRefiTermsParentNavigation.NavCommand> get() {
    // Provider order matches the static method's parameters: observer, authorizer, repository.
    return proxyProvideAuthorizeRefiTermsParentViewModel(refiObserverProvider.get(), refiAuthorizerProvider.get(), refiRepoProvider.get());
  }

  /**
   * Only stores the providers; no dependency is resolved until get().
   */
  public static RefiMVIViewModelsModule_ProvideAuthorizeRefiTermsParentViewModelFactory create(Provider<RefinanceObserver> refiObserverProvider, Provider<RefiAuthorizer> refiAuthorizerProvider, Provider<RefinanceRepo> refiRepoProvider) {
    return new RefiMVIViewModelsModule_ProvideAuthorizeRefiTermsParentViewModelFactory(refiObserverProvider, refiAuthorizerProvider, refiRepoProvider);
  }

  public static NavigatingViewModel<AuthorizeRefiTermsParentView.Intents, AuthorizeRefiTermsParentView.ViewState, AuthorizeRefiTermsParentDrivers.Response, AuthorizeRefiTermsParentNavigation.NavCommand> proxyProvideAuthorizeRefiTermsParentViewModel(RefinanceObserver refiObserver, RefiAuthorizer refiAuthorizer, RefinanceRepo refiRepo) {
    // A null from the module method becomes a NullPointerException with this message instead of
    // reaching the caller.
    return Preconditions.checkNotNull(RefiMVIViewModelsModule.provideAuthorizeRefiTermsParentViewModel(refiObserver, refiAuthorizer, refiRepo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
