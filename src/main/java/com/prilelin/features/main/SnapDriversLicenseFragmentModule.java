/*
 * Lists SnapDriverLicenseFragment as the single fragment type this module declares, through one
 * abstract method.
 */
package com.prilelin.features.main;

import com.prilelin.features.todos.details.license.SnapDriverLicenseFragment;

public abstract class SnapDriversLicenseFragmentModule {
  public abstract SnapDriverLicenseFragment provideSnapDriversLicenseFragment();
}
