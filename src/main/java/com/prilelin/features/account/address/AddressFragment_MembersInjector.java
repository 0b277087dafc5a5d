/*
 * Performs Dagger member injection on AddressFragment. The constructor or create stores three
 * providers; injectMembers takes one value from each and passes it to the matching static inject
 * method, which writes the fragment's field directly.
 */
package com.prilelin.features.account.address;

import android.support.v4.app.Fragment;

import com.prilelin.analytics.breadcrumb.Logger;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AddressFragment_MembersInjector implements MembersInjector<AddressFragment> {
  private final Provider<AddressViewModel> viewModelProvider;

  private final Provider<Logger> breadcrumberProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public AddressFragment_MembersInjector(
      Provider<AddressViewModel> viewModelProvider,
      Provider<Logger> breadcrumberProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.breadcrumberProvider = breadcrumberProvider;
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
  }

  /**
   * Same as the constructor, but returns the injector typed as MembersInjector.
   */
  public static MembersInjector<AddressFragment> create(
      Provider<AddressViewModel> viewModelProvider,
      Provider<Logger> breadcrumberProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    return new AddressFragment_MembersInjector(
        viewModelProvider, breadcrumberProvider, childFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(AddressFragment instance) {
    // get is called on every injection, so whether fragments share an instance depends on how each
    // provider is scoped.
    injectViewModel(instance, viewModelProvider.get());
    injectBreadcrumber(instance, breadcrumberProvider.get());
    injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
  }

  public static void injectViewModel(AddressFragment instance, AddressViewModel viewModel) {
    // Writing the field from another class is why the fragment's @Inject fields are not private.
    instance.viewModel = viewModel;
  }

  public static void injectBreadcrumber(AddressFragment instance, Logger breadcrumber) {
    instance.breadcrumber = breadcrumber;
  }

  public static void injectChildFragmentInjector(
      AddressFragment instance,
      DispatchingAndroidInjector<Fragment> childFragmentInjector) {
    instance.childFragmentInjector = childFragmentInjector;
  }
}
