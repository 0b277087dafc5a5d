/*
 * Fills the three injected fields of an EnterMileageFragment: a ConfigurationClient, the
 * confirm-mileage view model and a breadcrumb Logger. injectMembers fetches each value from its
 * Provider and assigns it through a matching static helper. Each static helper can also be called
 * on its own to set just one field.
 */
package com.prilelin.features.vehicle.mileage;

import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.singletons.ConfigurationClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnterMileageFragment_MembersInjector implements MembersInjector<EnterMileageFragment> {
  private final Provider<ConfigurationClient> configurationClientProvider;
  
  private final Provider<ConfirmMileageMVVM.ViewModel> viewModelProvider;
  
  private final Provider<Logger> breadcrumberProvider;
  
  public EnterMileageFragment_MembersInjector(Provider<ConfigurationClient> configurationClientProvider, Provider<ConfirmMileageMVVM.ViewModel> viewModelProvider, Provider<Logger> breadcrumberProvider) {  this.configurationClientProvider = configurationClientProvider;    this.viewModelProvider = viewModelProvider;    this.breadcrumberProvider = breadcrumberProvider;
  }
  
  public static MembersInjector<EnterMileageFragment> create(Provider<ConfigurationClient> configurationClientProvider, Provider<ConfirmMileageMVVM.ViewModel> viewModelProvider, Provider<Logger> breadcrumberProvider) {  return new EnterMileageFragment_MembersInjector(configurationClientProvider, viewModelProvider, breadcrumberProvider);
  }
  
  /**
   * The fields are set in the order configuration client, view model, logger. Each provider's
   * get() runs here at injection time, so a provider that throws leaves every field after it
   * unset.
   */
  @Override  public void injectMembers(EnterMileageFragment instance) {    injectConfigurationClient(instance, configurationClientProvider.get());        injectViewModel(instance, viewModelProvider.get());        injectBreadcrumber(instance, breadcrumberProvider.get());
  }
  
  public static void injectConfigurationClient(EnterMileageFragment instance, ConfigurationClient configurationClient) {    instance.configurationClient = configurationClient;
  }
  
  /**
   * Writes straight into the fragment's field, replacing any earlier value.
   */
  public static void injectViewModel(EnterMileageFragment instance, ConfirmMileageMVVM.ViewModel viewModel) {    instance.viewModel = viewModel;
  }
  
  public static void injectBreadcrumber(EnterMileageFragment instance, Logger breadcrumber) {    instance.breadcrumber = breadcrumber;
  }
}
