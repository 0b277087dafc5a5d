/*
 * Puts the fragment injector into ConfirmVehicleMileageActivity. injectMembers takes one
 * DispatchingAndroidInjector from its Provider and writes it straight into the activity's public
 * field. Until this has run, the activity's fragment-injector getters throw.
 */
package com.prilelin.features.vehicle.mileage;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ConfirmVehicleMileageActivity_MembersInjector implements MembersInjector<ConfirmVehicleMileageActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;
  
  public ConfirmVehicleMileageActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {  this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
  }
  
  public static MembersInjector<ConfirmVehicleMileageActivity> create(Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {  return new ConfirmVehicleMileageActivity_MembersInjector(supportFragmentInjectorProvider);
  }
  
  /**
   * Each call fetches a value from the provider again, and the static helper does the assignment
   * so it can also be used directly.
   */
  @Override  public void injectMembers(ConfirmVehicleMileageActivity instance) {    injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
  }
  
  public static void injectSupportFragmentInjector(ConfirmVehicleMileageActivity instance, DispatchingAndroidInjector<Fragment> supportFragmentInjector) {    instance.supportFragmentInjector = supportFragmentInjector;
  }
}
