/*
 * Fills the activity's three @Inject fields: viewModel, breadcrumber and supportFragmentInjector.
 * injectMembers asks each provider for a value once per call and assigns it. The static inject
 * methods let a caller set any single field on its own. They can write the fields directly because
 * those fields are package-private and this class shares the activity's package.
 */
package com.prilelin.features.vehicle;

import android.support.v4.app.Fragment;

import com.prilelin.analytics.breadcrumb.Logger;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class VehicleDetailsActivity_MembersInjector implements MembersInjector<VehicleDetailsActivity> {
  /**
   * Held as providers rather than values, so each injectMembers call takes fresh instances if the
   * bindings are unscoped.
   */
  private final Provider<VehicleDetailsViewModel> viewModelProvider;

  private final Provider<Logger> breadcrumberProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  public VehicleDetailsActivity_MembersInjector(Provider<VehicleDetailsViewModel> viewModelProvider,
      Provider<Logger> breadcrumberProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.breadcrumberProvider = breadcrumberProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
  }

  public static MembersInjector<VehicleDetailsActivity> create(
      Provider<VehicleDetailsViewModel> viewModelProvider, Provider<Logger> breadcrumberProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    return new VehicleDetailsActivity_MembersInjector(viewModelProvider, breadcrumberProvider, supportFragmentInjectorProvider);
  }

  /**
   * Values are assigned in the order viewModel, breadcrumber, supportFragmentInjector. The
   * activity must have received them before onCreate uses supportFragmentInjector or finish() uses
   * viewModel.
   */
  @Override
  public void injectMembers(VehicleDetailsActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectBreadcrumber(instance, breadcrumberProvider.get());
    injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
  }

  /**
   * Assigns without a null check, so whatever the caller passes ends up in the field.
   */
  public static void injectViewModel(VehicleDetailsActivity instance,
      VehicleDetailsViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectBreadcrumber(VehicleDetailsActivity instance, Logger breadcrumber) {
    instance.breadcrumber = breadcrumber;
  }

  public static void injectSupportFragmentInjector(VehicleDetailsActivity instance,
      DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
    instance.supportFragmentInjector = supportFragmentInjector;
  }
}
