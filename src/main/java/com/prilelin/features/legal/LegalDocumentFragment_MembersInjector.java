/*
 * Puts a LegalDocumentViewModel from the provider into the viewModel field of an existing
 * LegalDocumentFragment. injectMembers must run before the fragment's onViewCreated, which may
 * call getDocument and use the field immediately.
 */
package com.prilelin.features.legal;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LegalDocumentFragment_MembersInjector implements MembersInjector<LegalDocumentFragment> {

  private final Provider<LegalDocumentViewModel> viewModelProvider;

  public LegalDocumentFragment_MembersInjector(
      Provider<LegalDocumentViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<LegalDocumentFragment> create(
      Provider<LegalDocumentViewModel> viewModelProvider) {
    return new LegalDocumentFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(LegalDocumentFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(LegalDocumentFragment instance, LegalDocumentViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
