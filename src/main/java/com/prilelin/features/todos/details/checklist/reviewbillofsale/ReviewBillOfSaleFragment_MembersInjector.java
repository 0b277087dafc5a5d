/*
 * Injects the fragment's two @Inject fields, the view model and the breadcrumb logger.
 * injectMembers reads both providers at call time and writes each value through its own static
 * setter. Each setter assigns the package-visible field directly and can also be called alone to
 * set just that field.
 */
package com.prilelin.features.todos.details.checklist.reviewbillofsale;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.prilelin.analytics.breadcrumb.Logger;

public final class ReviewBillOfSaleFragment_MembersInjector implements MembersInjector<ReviewBillOfSaleFragment> {
  private final Provider<ReviewBillOfSaleViewModel> viewModelProvider;

  private final Provider<Logger> breadcrumberProvider;

  public ReviewBillOfSaleFragment_MembersInjector(Provider<ReviewBillOfSaleViewModel> viewModelProvider,
      Provider<Logger> breadcrumberProvider) {
    this.viewModelProvider = viewModelProvider;
    this.breadcrumberProvider = breadcrumberProvider;
  }

  public static MembersInjector<ReviewBillOfSaleFragment> create(Provider<ReviewBillOfSaleViewModel> viewModelProvider,
      Provider<Logger> breadcrumberProvider) {
    return new ReviewBillOfSaleFragment_MembersInjector(viewModelProvider, breadcrumberProvider);
  }

  @Override
  public void injectMembers(ReviewBillOfSaleFragment instance) {
    // Both providers are read now, so the fragment holds a view model and a logger before its
    // lifecycle methods first use them.
    injectViewModel(instance, viewModelProvider.get());
    injectBreadcrumber(instance, breadcrumberProvider.get());
  }

  public static void injectViewModel(ReviewBillOfSaleFragment instance,
      ReviewBillOfSaleViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectBreadcrumber(ReviewBillOfSaleFragment instance, Logger breadcrumber) {
    instance.breadcrumber = breadcrumber;
  }
}
