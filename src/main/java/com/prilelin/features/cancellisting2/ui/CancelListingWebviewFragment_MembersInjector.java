/*
 * Fills the fragment's three injected fields from providers: the view model, the environment
 * string and the auth token repo. injectMembers asks each provider for one value per call, in that
 * order, and writes it straight into the fragment's public fields through the static inject
 * helpers, which can also be called one at a time. Injection has to happen before the fragment's
 * first render, which reads the environment and the token repo to build request headers.
 */
package com.prilelin.features.cancellisting2.ui;

import com.prilelin.data.auth.AuthTokenRepo;
import com.prilelin.features.cancellisting2.data.CancelListingIntent;
import com.prilelin.features.cancellisting2.data.CancelListingViewState;
import com.prilelin.mvi.MviContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CancelListingWebviewFragment_MembersInjector implements MembersInjector<CancelListingWebviewFragment> {
  private final Provider<MviContract.MviViewModel<CancelListingIntent, CancelListingViewState>> viewModelProvider;

  private final Provider<String> environmentProvider;

  private final Provider<AuthTokenRepo> authTokenRepoProvider;

  public CancelListingWebviewFragment_MembersInjector(
      Provider<MviContract.MviViewModel<CancelListingIntent, CancelListingViewState>> viewModelProvider,
      Provider<String> environmentProvider, Provider<AuthTokenRepo> authTokenRepoProvider) {
    this.viewModelProvider = viewModelProvider;
    this.environmentProvider = environmentProvider;
    this.authTokenRepoProvider = authTokenRepoProvider;
  }

  public static MembersInjector<CancelListingWebviewFragment> create(
      Provider<MviContract.MviViewModel<CancelListingIntent, CancelListingViewState>> viewModelProvider,
      Provider<String> environmentProvider, Provider<AuthTokenRepo> authTokenRepoProvider) {
    return new CancelListingWebviewFragment_MembersInjector(viewModelProvider, environmentProvider, authTokenRepoProvider);
  }

  @Override
  public void injectMembers(CancelListingWebviewFragment instance) {
    // Each call asks the providers again, so whether two fragments share a view model or repo
    // depends on how each provider is bound.
    injectViewModel(instance, viewModelProvider.get());
    injectEnvironment(instance, environmentProvider.get());
    injectAuthTokenRepo(instance, authTokenRepoProvider.get());
  }

  public static void injectViewModel(CancelListingWebviewFragment instance,
      MviContract.MviViewModel<CancelListingIntent, CancelListingViewState> viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectEnvironment(CancelListingWebviewFragment instance, String environment) {
    instance.environment = environment;
  }

  public static void injectAuthTokenRepo(CancelListingWebviewFragment instance,
      AuthTokenRepo authTokenRepo) {
    instance.authTokenRepo = authTokenRepo;
  }
}
