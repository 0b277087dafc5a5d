/*
 * Nests the AndroidInjector subcomponent type for AddDriverLicenseActivity inside an abstract
 * holder whose private constructor blocks any instance.
 */
package com.prilelin.features.main;

import com.prilelin.features.todos.details.license.AddDriverLicenseActivity;

import dagger.android.AndroidInjector;

public abstract class ActivityModule_ProvideAddDriversLicenseActivity {
  private ActivityModule_ProvideAddDriversLicenseActivity() {}

  public interface AddDriverLicenseActivitySubcomponent extends AndroidInjector<AddDriverLicenseActivity> {
    /**
     * Inherits AndroidInjector.Builder's seeding and build methods unchanged.
     */
    abstract class Builder extends AndroidInjector.Builder<AddDriverLicenseActivity> {}
  }
}
