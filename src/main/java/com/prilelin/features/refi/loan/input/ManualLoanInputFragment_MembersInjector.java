/*
 * Fills a ManualLoanInputFragment's injected fields. injectMembers pulls one value from each
 * provider and writes them into the fragment's viewModel and breadcrumber fields through the
 * static inject helpers, which can also be used alone with ready values. The constructor takes the
 * view model provider first and the logger provider second.
 */
package com.prilelin.features.refi.loan.input;

import com.prilelin.analytics.breadcrumb.Logger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManualLoanInputFragment_MembersInjector
  implements MembersInjector<ManualLoanInputFragment>
{
  private final Provider<Logger> breadcrumberProvider;
  private final Provider<ManualLoanInputViewModel> viewModelProvider;
  
  public ManualLoanInputFragment_MembersInjector(Provider<ManualLoanInputViewModel> viewModelProvider, Provider<Logger> breadcrumberProvider)
  {
    this.viewModelProvider = viewModelProvider;
    this.breadcrumberProvider = breadcrumberProvider;
  }
  
  public static MembersInjector<ManualLoanInputFragment> create(Provider<ManualLoanInputViewModel> viewModelProvider, Provider<Logger> breadcrumberProvider)
  {
    return new ManualLoanInputFragment_MembersInjector(viewModelProvider, breadcrumberProvider);
  }
  
  public static void injectBreadcrumber(ManualLoanInputFragment fragment, Logger breadcrumber)
  {
    fragment.breadcrumber = breadcrumber;
  }
  
  public static void injectViewModel(ManualLoanInputFragment fragment, ManualLoanInputViewModel viewModel)
  {
    fragment.viewModel = viewModel;
  }
  
  public void injectMembers(ManualLoanInputFragment fragment)
  {
    // The view model is written before the logger, and both providers are queried again on every
    // injectMembers call, so injecting twice can replace the earlier values.
    injectViewModel(fragment, (ManualLoanInputViewModel)viewModelProvider.get());
    injectBreadcrumber(fragment, (Logger)breadcrumberProvider.get());
  }
}
