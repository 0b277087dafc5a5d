/*
 * Dagger factory for the child authorization view model, resolved through a
 * RefiMVIViewModelsModule.Companion instance. Each get() reads the authorizer, observer, resource
 * provider and RefiAchRepo from its providers, in that order, and passes them to the Companion,
 * which reorders them for AuthorizeRefiTermsViewModelFactory and adds the shared help, quit and
 * reselect requesters. A null result is rejected with a NullPointerException carrying a fixed
 * message.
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

public final class RefiMVIViewModelsModule_Companion_ProvideAuthorizeRefiTermsViewModelFactory implements Factory<MviViewModel<AuthorizeRefiTermsView.Intents, AuthorizeRefiTermsView.ViewState, AuthorizeRefiTermsDrivers.Response>> {
  /**
   * Held so get() can call the instance method; a null here fails only when get() runs.
   */
  private final RefiMVIViewModelsModule.Companion module;

  private final Provider<RefiAuthorizer> refiAuthorizerProvider;

  private final Provider<RefinanceObserver> refiObserverProvider;

  /**
   * Unlike the parent factory, this one needs a ResourceProvider and a RefiAchRepo but no
   * RefinanceRepo.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<RefiAchRepo> refiAchRepoProvider;

  public RefiMVIViewModelsModule_Companion_ProvideAuthorizeRefiTermsViewModelFactory(RefiMVIViewModelsModule.Companion module, Provider<RefiAuthorizer> refiAuthorizerProvider, Provider<RefinanceObserver> refiObserverProvider, Provider<ResourceProvider> resourceProvider, Provider<RefiAchRepo> refiAchRepoProvider) {
    this.module = module;
    this.refiAuthorizerProvider = refiAuthorizerProvider;
    this.refiObserverProvider = refiObserverProvider;
    this.resourceProvider = resourceProvider;
    this.refiAchRepoProvider = refiAchRepoProvider;
  }

  @Override
  public MviViewModel<AuthorizeRefiTermsView.Intents, AuthorizeRefiTermsView.ViewState, AuthorizeRefiTermsDrivers.Response> get() {
    // Providers are queried on every call, so sharing of inputs between view models depends only
    // on their own scoping.
    return proxyProvideAuthorizeRefiTermsViewModel(module, refiAuthorizerProvider.get(), refiObserverProvider.get(), resourceProvider.get(), refiAchRepoProvider.get());
  }

  public static RefiMVIViewModelsModule_Companion_ProvideAuthorizeRefiTermsViewModelFactory create(RefiMVIViewModelsModule.Companion module, Provider<RefiAuthorizer> refiAuthorizerProvider, Provider<RefinanceObserver> refiObserverProvider, Provider<ResourceProvider> resourceProvider, Provider<RefiAchRepo> refiAchRepoProvider) {
    return new RefiMVIViewModelsModule_Companion_ProvideAuthorizeRefiTermsViewModelFactory(module, refiAuthorizerProvider, refiObserverProvider, resourceProvider, refiAchRepoProvider);
  }

  public static MviViewModel<AuthorizeRefiTermsView.Intents, AuthorizeRefiTermsView.ViewState, AuthorizeRefiTermsDrivers.Response> proxyProvideAuthorizeRefiTermsViewModel(RefiMVIViewModelsModule.Companion instance, RefiAuthorizer refiAuthorizer, RefinanceObserver refiObserver, ResourceProvider resourceProvider, RefiAchRepo refiAchRepo) {
    // Throws if the Companion method returns null, since the binding is not declared @Nullable.
    return Preconditions.checkNotNull(instance.provideAuthorizeRefiTermsViewModel(refiAuthorizer, refiObserver, resourceProvider, refiAchRepo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
