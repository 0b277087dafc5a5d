/*
 * Builds EditTermsFragmentViewModel instances for Dagger. get() asks the held provider for a
 * RefinanceRepo on each call and passes it to the constructor, so each call returns a new view
 * model. The static newEditTermsFragmentViewModel skips providers entirely for callers that
 * already hold a repository.
 */
package com.prilelin.features.refi.terms.edit;

import com.prilelin.features.refi.data.RefinanceRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditTermsFragmentViewModel_Factory implements Factory<EditTermsFragmentViewModel> {
  private final Provider<RefinanceRepo> refinanceRepoProvider;

  public EditTermsFragmentViewModel_Factory(Provider<RefinanceRepo> refinanceRepoProvider) {
    this.refinanceRepoProvider = refinanceRepoProvider;
  }

  @Override
  public EditTermsFragmentViewModel get() {
    // Nothing is cached here, so whether two view models share a repository depends only on how
    // the provider is scoped.
    return new EditTermsFragmentViewModel(refinanceRepoProvider.get());
  }

  public static EditTermsFragmentViewModel_Factory create(
      Provider<RefinanceRepo> refinanceRepoProvider) {
    return new EditTermsFragmentViewModel_Factory(refinanceRepoProvider);
  }

  /** Proxies {@link EditTermsFragmentViewModel#EditTermsFragmentViewModel} */
  public static EditTermsFragmentViewModel newEditTermsFragmentViewModel(
      RefinanceRepo refinanceRepo) {
    return new EditTermsFragmentViewModel(refinanceRepo);
  }
}
