/*
 * Sets the viewModel field of an OwnershipVerificationFragment to the MVI view model taken from
 * the provider on each injectMembers call. injectViewModel does the same assignment for a view
 * model already in hand. The field is written directly, so it must stay non-private in the
 * fragment.
 */
package com.prilelin.features.posting.ownership;

import com.prilelin.mvi.MviContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OwnershipVerificationFragment_MembersInjector implements MembersInjector<OwnershipVerificationFragment> {
  private final Provider<MviContract.MviViewModel<OwnershipVerificationMVI.ViewIntent, OwnershipVerificationMVI.ViewState>> viewModelProvider;

  public OwnershipVerificationFragment_MembersInjector(
      Provider<MviContract.MviViewModel<OwnershipVerificationMVI.ViewIntent, OwnershipVerificationMVI.ViewState>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<OwnershipVerificationFragment> create(
      Provider<MviContract.MviViewModel<OwnershipVerificationMVI.ViewIntent, OwnershipVerificationMVI.ViewState>> viewModelProvider) {
    return new OwnershipVerificationFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(OwnershipVerificationFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(OwnershipVerificationFragment instance,
      MviContract.MviViewModel<OwnershipVerificationMVI.ViewIntent, OwnershipVerificationMVI.ViewState> viewModel) {
    instance.viewModel = viewModel;
  }
}
