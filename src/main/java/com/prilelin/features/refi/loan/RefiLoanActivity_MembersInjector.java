/*
 * Fills the three injectable fields of a RefiLoanActivity. injectMembers reads each provider once
 * and assigns the view model, the breadcrumb logger and the fragment injector, in that order. The
 * static inject methods write the activity's fields directly, so those fields must be visible
 * within this package, and each method can set a single field on its own.
 */
package com.prilelin.features.refi.loan;

import android.support.v4.app.Fragment;

import com.prilelin.analytics.breadcrumb.Logger;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class RefiLoanActivity_MembersInjector implements MembersInjector<RefiLoanActivity> {
  /**
   * Requests the RefiLoanViewModel interface, so the activity receives whichever implementation is
   * bound to it; RefiViewModelsModule pairs it with RefiLoanActivityViewModel.
   */
  private final Provider<RefiLoanViewModel> viewModelProvider;

  private final Provider<Logger> breadcrumberProvider;

  /**
   * Supplies the injector that the activity hands to the support-library fragments it hosts.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  public RefiLoanActivity_MembersInjector(Provider<RefiLoanViewModel> viewModelProvider, Provider<Logger> breadcrumberProvider, Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {  
    this.viewModelProvider = viewModelProvider;
    this.breadcrumberProvider = breadcrumberProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
  }

  public static MembersInjector<RefiLoanActivity> create(Provider<RefiLoanViewModel> viewModelProvider, Provider<Logger> breadcrumberProvider, Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {  
    return new RefiLoanActivity_MembersInjector(viewModelProvider, breadcrumberProvider, supportFragmentInjectorProvider);
  }

  @Override 
  public void injectMembers(RefiLoanActivity instance) {  
    // Fields are assigned only after the activity has been constructed, so the activity must not
    // read them before injection has run.
    injectViewModel(instance, viewModelProvider.get());
    injectBreadcrumber(instance, breadcrumberProvider.get());
    injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
  }

  public static void injectViewModel(RefiLoanActivity instance, RefiLoanViewModel viewModel) {  
    instance.viewModel = viewModel;
  }

  public static void injectBreadcrumber(RefiLoanActivity instance, Logger breadcrumber) {  
    instance.breadcrumber = breadcrumber;
  }

  public static void injectSupportFragmentInjector(RefiLoanActivity instance, DispatchingAndroidInjector<Fragment> supportFragmentInjector) {  
    instance.supportFragmentInjector = supportFragmentInjector;
  }
}
