/*
 * Fills the viewModel field of a ProofOfEmploymentAddEmploymentFragment from a provider of the
 * add-employment MVI view model.
 */
package com.prilelin.features.income.fragments.addemployment;

import com.prilelin.mvi.MviContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProofOfEmploymentAddEmploymentFragment_MembersInjector implements MembersInjector<ProofOfEmploymentAddEmploymentFragment> {
  private final Provider<MviContract.MviViewModel<ProofOfEmploymentAddEmploymentMVI.ViewIntent, ProofOfEmploymentAddEmploymentMVI.ViewState>> viewModelProvider;

  public ProofOfEmploymentAddEmploymentFragment_MembersInjector(
      Provider<MviContract.MviViewModel<ProofOfEmploymentAddEmploymentMVI.ViewIntent, ProofOfEmploymentAddEmploymentMVI.ViewState>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ProofOfEmploymentAddEmploymentFragment> create(
      Provider<MviContract.MviViewModel<ProofOfEmploymentAddEmploymentMVI.ViewIntent, ProofOfEmploymentAddEmploymentMVI.ViewState>> viewModelProvider) {
    return new ProofOfEmploymentAddEmploymentFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ProofOfEmploymentAddEmploymentFragment instance) {
    // The provider is queried on every injection, so whether repeated injections get the same view
    // model depends on how that provider is scoped.
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Static, so the assignment can be reused without an injector instance. Because it writes the
   * field directly, the fragment's viewModel must stay accessible from this package.
   */
  public static void injectViewModel(
      ProofOfEmploymentAddEmploymentFragment instance,
      MviContract.MviViewModel<ProofOfEmploymentAddEmploymentMVI.ViewIntent, ProofOfEmploymentAddEmploymentMVI.ViewState> viewModel) {
    instance.viewModel = viewModel;
  }
}
