/*
 * Dagger factory that builds the parent authorization view model through an instance of
 * RefiMVIViewModelsModule.Companion rather than the module's static method. It keeps the Companion
 * and three providers, and on each get() it fetches the observer, authorizer and repository in
 * that order and passes them to the Companion, whose method adds the shared static requesters. The
 * result is checked so a null from the provider method surfaces at once as a NullPointerException.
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

public final class RefiMVIViewModelsModule_Companion_ProvideAuthorizeRefiTermsParentViewModelFactory implements Factory<NavigatingViewModel<AuthorizeRefiTermsParentView.Intents, AuthorizeRefiTermsParentView.ViewState, AuthorizeRefiTermsParentDrivers.Response, AuthorizeRefiTermsParentNavigation.NavCommand>> {
  /**
   * Must be non-null; get() calls its method directly, so a null Companion fails there.
   */
  private final RefiMVIViewModelsModule.Companion module;

  private final Provider<RefinanceObserver> refiObserverProvider;

  private final Provider<RefiAuthorizer> refiAuthorizerProvider;

  private final Provider<RefinanceRepo> refiRepoProvider;

  public RefiMVIViewModelsModule_Companion_ProvideAuthorizeRefiTermsParentViewModelFactory(RefiMVIViewModelsModule.Companion module, Provider<RefinanceObserver> refiObserverProvider, Provider<RefiAuthorizer> refiAuthorizerProvider, Provider<RefinanceRepo> refiRepoProvider) {
    this.module = module;
    this.refiObserverProvider = refiObserverProvider;
    this.refiAuthorizerProvider = refiAuthorizerProvider;
    this.refiRepoProvider = refiRepoProvider;
  }

  @Override
  public NavigatingViewModel<AuthorizeRefiTermsParentView.Intents, AuthorizeRefiTermsParentView.ViewState, AuthorizeRefiTermsParentDrivers.Response, AuthorizeRefiTermsParentNavigation.NavCommand> get() {
    // Each call asks the providers afresh, so whether the inputs are shared depends on how those
    // providers are scoped.
    return proxyProvideAuthorizeRefiTermsParentViewModel(module, refiObserverProvider.get(), refiAuthorizerProvider.get(), refiRepoProvider.get());
  }

  /**
   * Static creation hook that only wires the providers; nothing is fetched until get().
   */
  public static RefiMVIViewModelsModule_Companion_ProvideAuthorizeRefiTermsParentViewModelFactory create(RefiMVIViewModelsModule.Companion module, Provider<RefinanceObserver> refiObserverProvider, Provider<RefiAuthorizer> refiAuthorizerProvider, Provider<RefinanceRepo> refiRepoProvider) {
    return new RefiMVIViewModelsModule_Companion_ProvideAuthorizeRefiTermsParentViewModelFactory(module, refiObserverProvider, refiAuthorizerProvider, refiRepoProvider);
  }

  public static NavigatingViewModel<AuthorizeRefiTermsParentView.Intents, AuthorizeRefiTermsParentView.ViewState, AuthorizeRefiTermsParentDrivers.Response, AuthorizeRefiTermsParentNavigation.NavCommand> proxyProvideAuthorizeRefiTermsParentViewModel(RefiMVIViewModelsModule.Companion instance, RefinanceObserver refiObserver, RefiAuthorizer refiAuthorizer, RefinanceRepo refiRepo) {
    return Preconditions.checkNotNull(instance.provideAuthorizeRefiTermsParentViewModel(refiObserver, refiAuthorizer, refiRepo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
