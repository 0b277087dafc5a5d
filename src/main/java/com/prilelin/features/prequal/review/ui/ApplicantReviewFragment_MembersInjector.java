/*
 * Dagger members injector that fills the two injectable fields of ApplicantReviewFragment, its MVI
 * view model and a configuration client, after the fragment has been created. The fields are set
 * by direct assignment, so they must stay visible to this package rather than private.
 */
package com.prilelin.features.prequal.review.ui;

import com.prilelin.mvi.MviContract;
import com.prilelin.singletons.ConfigurationClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplicantReviewFragment_MembersInjector implements MembersInjector<ApplicantReviewFragment> {
  private final Provider<MviContract.MviViewModel<ReviewApplicantViewIntent, ReviewApplicantViewState>> viewModelProvider;

  private final Provider<ConfigurationClient> configClientProvider;

  public ApplicantReviewFragment_MembersInjector(
      Provider<MviContract.MviViewModel<ReviewApplicantViewIntent, ReviewApplicantViewState>> viewModelProvider,
      Provider<ConfigurationClient> configClientProvider) {
    this.viewModelProvider = viewModelProvider;
    this.configClientProvider = configClientProvider;
  }

  public static MembersInjector<ApplicantReviewFragment> create(
      Provider<MviContract.MviViewModel<ReviewApplicantViewIntent, ReviewApplicantViewState>> viewModelProvider,
      Provider<ConfigurationClient> configClientProvider) {
    return new ApplicantReviewFragment_MembersInjector(viewModelProvider, configClientProvider);
  }

  @Override
  public void injectMembers(ApplicantReviewFragment instance) {
    // The view model is assigned before the config client; each call resolves both providers again
    // and overwrites whatever the fragment already held.
    injectViewModel(instance, viewModelProvider.get());
    injectConfigClient(instance, configClientProvider.get());
  }

  /**
   * Static setters allow one field to be set alone, without going through the providers.
   */
  public static void injectViewModel(
      ApplicantReviewFragment instance,
      MviContract.MviViewModel<ReviewApplicantViewIntent, ReviewApplicantViewState> viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectConfigClient(ApplicantReviewFragment instance,
      ConfigurationClient configClient) {
    instance.configClient = configClient;
  }
}
