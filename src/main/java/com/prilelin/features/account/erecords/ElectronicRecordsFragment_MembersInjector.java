/*
 * Fills ElectronicRecordsFragment's three injected fields, the AccountViewModel, the breadcrumb
 * Logger and the DispatchingAndroidInjector, with one provider for each. The constructor and
 * create only store the providers, and nothing is fetched until injectMembers runs. Each static
 * inject method sets exactly one field, so a caller can also set fields without going through
 * providers.
 */
package com.prilelin.features.account.erecords;

import android.support.v4.app.Fragment;

import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.features.account.AccountViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ElectronicRecordsFragment_MembersInjector implements MembersInjector<ElectronicRecordsFragment> {
  private final Provider<AccountViewModel> viewModelProvider;

  private final Provider<Logger> breadcrumberProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  public ElectronicRecordsFragment_MembersInjector(Provider<AccountViewModel> viewModelProvider,
      Provider<Logger> breadcrumberProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.breadcrumberProvider = breadcrumberProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
  }

  public static MembersInjector<ElectronicRecordsFragment> create(
      Provider<AccountViewModel> viewModelProvider, Provider<Logger> breadcrumberProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    return new ElectronicRecordsFragment_MembersInjector(viewModelProvider, breadcrumberProvider, supportFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(ElectronicRecordsFragment instance) {
    // Fields are set in declaration order with one get() per provider per call, so injecting two
    // fragments asks each provider twice.
    injectViewModel(instance, viewModelProvider.get());
    injectBreadcrumber(instance, breadcrumberProvider.get());
    injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
  }

  /**
   * The direct field writes need the fields to be non-private and this class to share the
   * fragment's package.
   */
  public static void injectViewModel(ElectronicRecordsFragment instance, AccountViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectBreadcrumber(ElectronicRecordsFragment instance, Logger breadcrumber) {
    instance.breadcrumber = breadcrumber;
  }

  public static void injectSupportFragmentInjector(ElectronicRecordsFragment instance,
      DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
    instance.supportFragmentInjector = supportFragmentInjector;
  }
}
