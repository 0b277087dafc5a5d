package com.prilelin.features.main;

import com.prilelin.features.vehicle.CarfaxActivity;

import dagger.android.AndroidInjector;

/**
 * The subcomponent of ActivityModule.provideCarfaxActivity(): its builder is the activity's injector factory.
 */
public abstract class ActivityModule_ProvideCarfaxActivity {
  private ActivityModule_ProvideCarfaxActivity() {}

  public interface CarfaxActivitySubcomponent extends AndroidInjector<CarfaxActivity> {
    abstract class Builder extends AndroidInjector.Builder<CarfaxActivity> {}
  }
}
