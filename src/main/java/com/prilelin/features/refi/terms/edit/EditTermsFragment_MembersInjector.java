/*
 * Sets the viewModel and breadcrumber fields of an EditTermsFragment from two Dagger providers.
 * injectMembers takes one value from each provider per call and passes it to the matching static
 * inject method. Other injection code can also call those static methods directly to set a single
 * field.
 */
package com.prilelin.features.refi.terms.edit;

import com.prilelin.analytics.breadcrumb.Logger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditTermsFragment_MembersInjector implements MembersInjector<EditTermsFragment> {
  private final Provider<EditTermsViewModel> viewModelProvider;
  private final Provider<Logger> breadcrumberProvider;

  public EditTermsFragment_MembersInjector(
      Provider<EditTermsViewModel> viewModelProvider,
      Provider<Logger> breadcrumberProvider) {
    this.viewModelProvider = viewModelProvider;
    this.breadcrumberProvider = breadcrumberProvider;
  }

  public static MembersInjector<EditTermsFragment> create(
      Provider<EditTermsViewModel> viewModelProvider,
      Provider<Logger> breadcrumberProvider) {
    return new EditTermsFragment_MembersInjector(viewModelProvider, breadcrumberProvider);
  }

  @Override
  public void injectMembers(EditTermsFragment instance) {
    // The view model field is typed as the EditTermsViewModel interface, so any binding of that
    // interface can be supplied.
    injectViewModel(instance, viewModelProvider.get());
    injectBreadcrumber(instance, breadcrumberProvider.get());
  }

  public static void injectViewModel(
      EditTermsFragment instance, EditTermsViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectBreadcrumber(
      EditTermsFragment instance, Logger breadcrumber) {
    instance.breadcrumber = breadcrumber;
  }
}
