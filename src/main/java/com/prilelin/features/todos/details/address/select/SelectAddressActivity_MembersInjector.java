/*
 * A Dagger members injector that fills the four @Inject fields of SelectAddressActivity from
 * providers. injectMembers resolves each provider once per call and assigns the preference, the
 * view model, the logger and the fragment injector in that order. The static inject methods write
 * the fields directly, so those fields cannot be private. The activity's method field is not
 * injected here; it comes from the launch intent.
 */
package com.prilelin.features.todos.details.address.select;

import android.support.v4.app.Fragment;

import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.data.prefs.guidanceprefs.AddressGuidanceEventPref;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SelectAddressActivity_MembersInjector implements MembersInjector<SelectAddressActivity> {

  private final Provider<AddressGuidanceEventPref> addressGuidanceEventPrefProvider;
  private final Provider<SelectAddressViewModel> viewModelProvider;
  private final Provider<Logger> breadcrumberProvider;
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  /**
   * The providers are only stored here; nothing is fetched until injectMembers runs.
   */
  public SelectAddressActivity_MembersInjector(
      Provider<AddressGuidanceEventPref> addressGuidanceEventPrefProvider,
      Provider<SelectAddressViewModel>  viewModelProvider,
      Provider<Logger>  breadcrumberProvider,
      Provider<DispatchingAndroidInjector<Fragment>>  supportFragmentInjectorProvider) {
    this.addressGuidanceEventPrefProvider = addressGuidanceEventPrefProvider;
    this.viewModelProvider = viewModelProvider;
    this.breadcrumberProvider = breadcrumberProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
  }

  public static MembersInjector<SelectAddressActivity> create(
      Provider<AddressGuidanceEventPref> addressGuidanceEventPrefProvider,
      Provider<SelectAddressViewModel>  viewModelProvider,
      Provider<Logger>  breadcrumberProvider,
      Provider<DispatchingAndroidInjector<Fragment>>  supportFragmentInjectorProvider) {  
      return new SelectAddressActivity_MembersInjector(addressGuidanceEventPrefProvider, viewModelProvider, breadcrumberProvider, supportFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(SelectAddressActivity instance) {  
    // Every injection calls get again. Whether the activity receives a shared or a fresh object
    // depends on how each binding is provided.
    injectAddressGuidanceEventPref(instance, addressGuidanceEventPrefProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectBreadcrumber(instance, breadcrumberProvider.get());
    injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
  }

  public static void injectAddressGuidanceEventPref(SelectAddressActivity instance, AddressGuidanceEventPref addressGuidanceEventPref) {  
    instance.addressGuidanceEventPref = addressGuidanceEventPref;
  }

  public static void injectViewModel(SelectAddressActivity instance, SelectAddressViewModel viewModel) {  
    instance.viewModel = viewModel;
  }

  public static void injectBreadcrumber(SelectAddressActivity instance, Logger breadcrumber) {  
    instance.breadcrumber = breadcrumber;
  }

  /**
   * This field backs the activity's supportFragmentInjector(), which its fragments use for their
   * own injection.
   */
  public static void injectSupportFragmentInjector(SelectAddressActivity instance, DispatchingAndroidInjector<Fragment> supportFragmentInjector) {  
    instance.supportFragmentInjector = supportFragmentInjector;
  }
}
