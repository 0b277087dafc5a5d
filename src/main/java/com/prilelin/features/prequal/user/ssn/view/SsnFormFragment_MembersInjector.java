/*
 * Dagger members injector that sets SsnFormFragment's public viewModel field from a provider.
 */
package com.prilelin.features.prequal.user.ssn.view;

import com.prilelin.mvi.MviContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SsnFormFragment_MembersInjector implements MembersInjector<SsnFormFragment>
{
  private final Provider<MviContract.MviViewModel<SsnFormIntent, SsnFormViewState>> viewModelProvider;

  public SsnFormFragment_MembersInjector(Provider<MviContract.MviViewModel<SsnFormIntent, SsnFormViewState>> viewModelProvider)
  {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<SsnFormFragment> create(Provider<MviContract.MviViewModel<SsnFormIntent, SsnFormViewState>> viewModelProvider) {
    return new SsnFormFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(SsnFormFragment instance) {
    // Pulls a view model from the provider on every injection and hands it to injectViewModel.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(SsnFormFragment instance, MviContract.MviViewModel<SsnFormIntent, SsnFormViewState> viewModel) {
    // Direct field assignment, so the field must stay public and non-final for this to compile.
    instance.viewModel = viewModel;
  }
}
