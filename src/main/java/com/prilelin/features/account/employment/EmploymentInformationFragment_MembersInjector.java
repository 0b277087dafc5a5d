/*
 * Fills the fragment's injected viewModel field for Dagger, taking a value from the provider each
 * time injectMembers runs.
 */
package com.prilelin.features.account.employment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmploymentInformationFragment_MembersInjector implements MembersInjector<EmploymentInformationFragment> {
  private final Provider<EmploymentInformationViewModel> viewModelProvider;

  public EmploymentInformationFragment_MembersInjector(
      Provider<EmploymentInformationViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<EmploymentInformationFragment> create(
      Provider<EmploymentInformationViewModel> viewModelProvider) {
    return new EmploymentInformationFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(EmploymentInformationFragment instance) {
    // The provider is asked only at injection time, so the fragment gets whatever instance the
    // EmploymentInformationViewModel binding supplies.
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Writes the package-private field directly, which only works because this class shares the
   * fragment's package.
   */
  public static void injectViewModel(EmploymentInformationFragment instance,
      EmploymentInformationViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
