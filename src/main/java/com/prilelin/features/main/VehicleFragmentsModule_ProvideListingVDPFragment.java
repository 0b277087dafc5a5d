/*
 * Declares, for dagger.android, an AndroidInjector subcomponent for ListingVDPFragment with an
 * abstract method that exposes its Builder as an AndroidInjector.Factory. The private constructor
 * keeps the class from being instantiated.
 */
package com.prilelin.features.main;

import com.prilelin.features.vehicle.ListingVDPFragment;

import dagger.android.AndroidInjector;

public abstract class VehicleFragmentsModule_ProvideListingVDPFragment {
  private VehicleFragmentsModule_ProvideListingVDPFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ListingVDPFragmentSubcomponent.Builder builder);

  public interface ListingVDPFragmentSubcomponent extends AndroidInjector<ListingVDPFragment> {
    abstract class Builder extends AndroidInjector.Builder<ListingVDPFragment> {}
  }
}
