/*
 * Nests the injector subcomponent for ConfirmVehicleMileageActivity in a holder that cannot be
 * instantiated.
 */
package com.prilelin.features.main;

import com.prilelin.features.vehicle.mileage.ConfirmVehicleMileageActivity;

import dagger.android.AndroidInjector;

/**
 * The subcomponent of ActivityModule.provideConfirmMileageActivity(): its builder is the activity's injector factory.
 */
public abstract class ActivityModule_ProvideConfirmMileageActivity {
  private ActivityModule_ProvideConfirmMileageActivity() {}

  public interface ConfirmVehicleMileageActivitySubcomponent extends AndroidInjector<ConfirmVehicleMileageActivity> {
    /**
     * Adds nothing to AndroidInjector.Builder, whose seedInstance and build methods produce the
     * injector for one activity.
     */
    abstract class Builder extends AndroidInjector.Builder<ConfirmVehicleMileageActivity> {}
  }
}
