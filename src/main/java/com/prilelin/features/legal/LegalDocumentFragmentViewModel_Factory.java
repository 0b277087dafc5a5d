/*
 * Creates LegalDocumentFragmentViewModel instances from a LegalDocumentRepo provider. get reads
 * the provider on every call and builds a new view model, so this class keeps no instance.
 * newLegalDocumentFragmentViewModel builds one from a repository the caller already holds.
 */
package com.prilelin.features.legal;

import com.prilelin.repos.legal.LegalDocumentRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LegalDocumentFragmentViewModel_Factory implements Factory<LegalDocumentFragmentViewModel> {
  private final Provider<LegalDocumentRepo> legalDocumentRepoProvider;

  public LegalDocumentFragmentViewModel_Factory(
      Provider<LegalDocumentRepo> legalDocumentRepoProvider) {
    this.legalDocumentRepoProvider = legalDocumentRepoProvider;
  }

  @Override
  public LegalDocumentFragmentViewModel get() {
    // A new view model on every call; any sharing has to come from the scope of the code that
    // calls this.
    return new LegalDocumentFragmentViewModel(legalDocumentRepoProvider.get());
  }

  public static LegalDocumentFragmentViewModel_Factory create(
      Provider<LegalDocumentRepo> legalDocumentRepoProvider) {
    return new LegalDocumentFragmentViewModel_Factory(legalDocumentRepoProvider);
  }

  /** Proxies {@link LegalDocumentFragmentViewModel#LegalDocumentFragmentViewModel(LegalDocumentRepo)} */
  public static LegalDocumentFragmentViewModel newLegalDocumentFragmentViewModel(
      LegalDocumentRepo legalDocumentRepo) {
    return new LegalDocumentFragmentViewModel(legalDocumentRepo);
  }
}
