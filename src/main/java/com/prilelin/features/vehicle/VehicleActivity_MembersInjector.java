/*
 * Sets the two injected fields of a VehicleActivity: a FirstSnapPref and a
 * DispatchingAndroidInjector for support fragments. injectMembers calls get on each provider once
 * per activity. It then hands the values to the static inject methods, which write the fields
 * directly.
 */
package com.prilelin.features.vehicle;

import android.support.v4.app.Fragment;

import com.prilelin.data.prefs.FirstSnapPref;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class VehicleActivity_MembersInjector implements MembersInjector<VehicleActivity> {
  /**
   * Providers are resolved on each injectMembers call, not when this injector is created.
   */
  private final Provider<FirstSnapPref> firstSnapPrefProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  public VehicleActivity_MembersInjector(
      Provider<FirstSnapPref> firstSnapPrefProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    this.firstSnapPrefProvider = firstSnapPrefProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
  }

  public static MembersInjector<VehicleActivity> create(
      Provider<FirstSnapPref> firstSnapPrefProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    return new VehicleActivity_MembersInjector(
        firstSnapPrefProvider, supportFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(VehicleActivity instance) {
    // The two fields are independent, so their order here carries no dependency.
    injectFirstSnapPref(instance, firstSnapPrefProvider.get());
    injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
  }

  /**
   * Static so a field can be set without an injector instance; the field must be visible from this
   * package.
   */
  public static void injectFirstSnapPref(VehicleActivity instance, FirstSnapPref firstSnapPref) {
    instance.firstSnapPref = firstSnapPref;
  }

  public static void injectSupportFragmentInjector(
      VehicleActivity instance, DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
    instance.supportFragmentInjector = supportFragmentInjector;
  }
}
